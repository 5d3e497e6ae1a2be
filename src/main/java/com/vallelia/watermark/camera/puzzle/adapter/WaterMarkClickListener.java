/*
 * Applies the tapped watermark. It records the row as selected in both the adapter and the
 * activity, sets the watermark on FramePhotoLayout, then rebinds so the mark moves to this row.
 */
package com.vallelia.watermark.camera.puzzle.adapter;

import android.view.View;

import com.vallelia.watermark.camera.activity.PuzzleEditActivity;
import com.xuanyuwhcm.bdsyap.R;

public final class WaterMarkClickListener implements View.OnClickListener {
    public final PuzzleWaterMarkAdapter adapter;
    public final int position;

    public WaterMarkClickListener(PuzzleWaterMarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = adapter.selectedPosition = this.position;
        PuzzleEditActivity activity = (PuzzleEditActivity)adapter.context;
        int waterMarkRid = adapter.watermarks.get(position);
        activity.setMWaterMarkIndex(adapter.selectedPosition);
        // The filter_img_no entry passes 0 instead of its own resource id, so that entry's image
        // is never set as the watermark. Every other entry passes its drawable id.
        if (waterMarkRid == R.mipmap.filter_img_no) {
            activity.getMPhotoLayout().setWaterMark(0);
        } else {
            activity.getMPhotoLayout().setWaterMark(waterMarkRid);
        }
        adapter.notifyDataSetChanged();
    }
}
