/*
 * Base of the watermark views laid over a collage: the constructors only pass through to
 * FrameLayout, and each subclass supplies getBitmap and setText.
 */
package com.vallelia.watermark.camera.puzzle.view.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A watermark laid over the collage's bottom-right corner.
 */
public abstract class PuzzleWaterMarkBaseView extends FrameLayout {

    public PuzzleWaterMarkBaseView(Context context) {
        super(context);
    }

    /**
     * Inflation from XML uses this constructor.
     */
    public PuzzleWaterMarkBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PuzzleWaterMarkBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The watermark as drawn on screen. */
    public abstract Bitmap getBitmap();

    public abstract void setText(String value);
}
