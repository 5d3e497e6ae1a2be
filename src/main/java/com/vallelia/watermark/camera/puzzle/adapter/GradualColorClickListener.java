/*
 * Passes the gradient entity of the tapped row to PuzzleEditActivity.setGradualBackground. The
 * list is indexed at click time, so whatever entity sits at that position then is the one applied.
 */
package com.vallelia.watermark.camera.puzzle.adapter;

import android.view.View;

import com.vallelia.watermark.camera.activity.PuzzleEditActivity;

public final class GradualColorClickListener implements View.OnClickListener {
    public final GradualColorAdapter adapter;
    public final int position;

    public GradualColorClickListener(GradualColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PuzzleEditActivity activity = (PuzzleEditActivity)adapter.context;
        activity.setGradualBackground(adapter.colors.get(position));
    }
}
