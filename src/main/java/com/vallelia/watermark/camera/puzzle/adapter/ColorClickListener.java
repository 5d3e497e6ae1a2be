/*
 * Applies a tapped swatch's color to the activity's background state and to its FramePhotoLayout,
 * and clears any gradient color so the solid color takes over.
 */
package com.vallelia.watermark.camera.puzzle.adapter;

import android.graphics.Color;
import android.view.View;

import com.vallelia.watermark.camera.activity.PuzzleEditActivity;

public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final String color;

    public ColorClickListener(ColorAdapter adapter, String color) {
        this.adapter = adapter;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        PuzzleEditActivity activity = (PuzzleEditActivity)adapter.context;
        // The parsed color is stored first, and the layout then reads it back through
        // getMBackgroundColor.
        activity.setMBackgroundColor(Color.parseColor(color));
        activity.getMPhotoLayout().setBackgroundColor(activity.getMBackgroundColor());
        activity.setMGradualColor(null);
    }
}
