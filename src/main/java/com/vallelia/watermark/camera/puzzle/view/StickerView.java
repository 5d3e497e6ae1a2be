package com.vallelia.watermark.camera.puzzle.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.vallelia.watermark.camera.puzzle.bean.ImageEntity;

import java.util.ArrayList;

/**
 * The layer over the collage that shows the stickers. It takes no touches, so the frames below
 * still get them.
 */
public class StickerView extends View {
    public final ArrayList<ImageEntity> imageEntities = new ArrayList<>();

    public StickerView(Context context) {
        super(context);
    }

    public void addEntity(ImageEntity entity) {
        imageEntities.add(entity);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (ImageEntity entity : imageEntities) {
            entity.draw(canvas);
        }
    }

    /** The stickers alone, drawn at scale times the view's size. */
    public Bitmap renderBitmap(float scale) {
        Bitmap bitmap = Bitmap.createBitmap((int) (getWidth() * scale), (int) (getHeight() * scale),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        onDraw(canvas);
        return bitmap;
    }
}
