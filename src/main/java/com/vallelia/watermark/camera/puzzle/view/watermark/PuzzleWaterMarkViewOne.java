/*
 * Inflates a single-label watermark layout into itself, updates the label through setText, and
 * renders its current appearance into a new bitmap through getBitmap. setText relies on
 * waterMarkText, which only the one-argument constructor binds.
 */
package com.vallelia.watermark.camera.puzzle.view.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.xuanyuwhcm.bdsyap.R;

/**
 * 描述 : 拼图页水印View一
 */
public class PuzzleWaterMarkViewOne extends PuzzleWaterMarkBaseView {

    public TextView waterMarkText;

    public PuzzleWaterMarkViewOne(Context context) {
        super(context);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.puzzle_weater_mark_one,null,false);
        waterMarkText = contentView.findViewById(R.id.waterMarkText);
        addView(contentView);
    }

    public PuzzleWaterMarkViewOne(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PuzzleWaterMarkViewOne(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //获取当前View的图片
    @Override
    public Bitmap getBitmap(){
        // The view must already be laid out, because a zero width or height makes
        // Bitmap.createBitmap throw. ARGB_8888 keeps transparent areas transparent in the captured
        // image.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifts the canvas by the current scroll offset before draw renders the view and its
        // children into the bitmap.
        canvas.translate(getScrollX(),getScrollY());
        draw(canvas);
        return bitmap;
    }

    @Override
    public void setText(String value) {
        waterMarkText.setText(value);
    }
}
