/*
 * Builds a time-and-date watermark overlay. The one-argument constructor inflates a two-label
 * layout, stamps the current time (HH:mm) and date (MM/dd) once, and adds the layout as a child.
 * The labels are never refreshed afterward, and setText leaves them untouched, so they always show
 * the moment of construction. getBitmap captures the view's current rendering into a new bitmap.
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 描述 : 拼图页水印View二--时间
 */
public class PuzzleWaterMarkViewTwo extends PuzzleWaterMarkBaseView {

    public TextView timeText;
    public TextView dateText;

    /**
     * Both formatters use the default locale and a 24-hour clock, so 9:05 PM on March 7 gives
     * 21:05 and 03/07.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");

    public PuzzleWaterMarkViewTwo(Context context) {
        super(context);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.puzzle_weater_mark_two,null,false);
        timeText = contentView.findViewById(R.id.waterMarkTimeText);
        dateText = contentView.findViewById(R.id.waterMarkDateText);

        // Reads the clock once, so both labels come from the same instant.
        Date curDate =  Calendar.getInstance().getTime();
        timeText.setText(timeFormat.format(curDate));
        dateText.setText(dateFormat.format(curDate));

        addView(contentView);
    }

    public PuzzleWaterMarkViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PuzzleWaterMarkViewTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //获取当前View的图片
    @Override
    public Bitmap getBitmap(){
        // Requires a laid-out view, since a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(getScrollX(),getScrollY());
        draw(canvas);
        return bitmap;
    }

    @Override
    public void setText(String value) {

    }
}
