/*
 * Applies the tapped filter. It marks the row as selected, gives the entity to both
 * PuzzleEditActivity and its FramePhotoLayout, then rebinds the list so the mark moves to this
 * row.
 */
package com.vallelia.watermark.camera.puzzle.adapter;

import android.view.View;

import com.vallelia.watermark.camera.activity.PuzzleEditActivity;
import com.vallelia.watermark.camera.puzzle.bean.FilterEntity;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final int position;

    public FilterClickListener(FilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = adapter.selectedPosition = this.position;
        PuzzleEditActivity activity = (PuzzleEditActivity)adapter.context;
        FilterEntity entity = adapter.filters.get(position);
        // An entity without a color matrix clears the filter: null is passed to both the activity
        // and the layout instead of the entity.
        if (entity.getColormatrix() != null) {
            activity.setMFilter(entity);
            activity.getMPhotoLayout().setFilter(entity);
        } else {
            activity.setMFilter(null);
            activity.getMPhotoLayout().setFilter(null);
        }
        adapter.notifyDataSetChanged();
    }
}
