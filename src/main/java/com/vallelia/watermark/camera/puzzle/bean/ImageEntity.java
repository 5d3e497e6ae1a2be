/*
 * Loads one sticker image from the app's assets and draws it at a position, rotation and scale.
 * The bitmap is decoded once, in the constructor. Callers then set initScaleFactor and call load
 * to place it. StickerView calls draw for each entity on every redraw.
 */
package com.vallelia.watermark.camera.puzzle.bean;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image laid over the collage (a sticker), read from the app's assets.
 */
public class ImageEntity {
    public final String path;
    public final Bitmap bitmap;
    public double initScaleFactor = 1.0;
    public boolean sticker;
    public float x;
    public float y;
    public float rotation;

    public ImageEntity(String assetPath, Resources resources) throws IOException {
        path = assetPath;
        // The try-with-resources block closes the asset stream even when decoding throws.
        try (InputStream in = resources.getAssets().open(assetPath)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        // decodeStream returns null for data it can't read as an image; throwing here means
        // getWidth, getHeight and draw always have a bitmap.
        if (bitmap == null) {
            throw new IOException("not an image: " + assetPath);
        }
    }

    public void setInitScaleFactor(double initScaleFactor) {
        this.initScaleFactor = initScaleFactor;
    }

    public void setSticker(boolean sticker) {
        this.sticker = sticker;
    }

    /** Width as shown, in view pixels. */
    public int getWidth() {
        // The bitmap size is multiplied by the scale and truncated: a 401-pixel-wide bitmap at 0.5
        // gives 200.
        return (int) (bitmap.getWidth() * initScaleFactor);
    }

    public int getHeight() {
        return (int) (bitmap.getHeight() * initScaleFactor);
    }

    /** Places the entity with its top-left corner at (x, y), turned by rotation degrees. */
    public void load(Context context, float x, float y, float rotation) {
        this.x = x;
        this.y = y;
        this.rotation = rotation;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(x, y);
        // The canvas is turned before it is scaled, so the pivot is the centre of the shown size:
        // a sticker shown at 200×100 turns about (100, 50) from its corner at (x, y).
        canvas.rotate(rotation, getWidth() / 2f, getHeight() / 2f);
        canvas.scale((float) initScaleFactor, (float) initScaleFactor);
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        canvas.restore();
    }
}
