/*
 * Handles a tap on a background row. It records the row as selected, pushes the chosen background
 * into PuzzleEditActivity and its FramePhotoLayout, then rebinds the list. Two entries act as
 * modes rather than pictures: the solid-color and gradient entries clear the image background and
 * show the matching color list. Any other entry is drawn as an image resource. The adapter's
 * context must be a PuzzleEditActivity, since it is cast directly.
 */
package com.vallelia.watermark.camera.puzzle.adapter;

import android.view.View;

import com.vallelia.watermark.camera.activity.PuzzleEditActivity;
import com.vallelia.watermark.camera.puzzle.bean.BgEntity;
import com.vallelia.watermark.camera.puzzle.view.FramePhotoLayout;
import com.xuanyuwhcm.bdsyap.R;

public final class BgImgClickListener implements View.OnClickListener {
    public final BgImgAdapter adapter;
    public final int position;

    public BgImgClickListener(BgImgAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's selection is changed first so that the notifyDataSetChanged at the end
        // redraws the mark on this row.
        int position = adapter.selectedPosition = this.position;
        PuzzleEditActivity activity = (PuzzleEditActivity)adapter.context;
        BgEntity entity = adapter.entities.get(position);
        activity.setMBackgroundIndex(this.position);
        // The two mode entries store 0 as the background resource, because their own picture is
        // not meant as a background. For example, tapping the gradient entry stores 0, while a
        // picture entry stores its own rid.
        activity.setMBackgroundRid(entity.getRid() == R.mipmap.bg_solid_color || entity.getRid() == R.mipmap.bg_gradient_color ? 0 : entity.getRid());
        if (entity.getRid() == R.mipmap.bg_solid_color) {
            activity.mBgGradualColorList.setVisibility(View.GONE);
            activity.mBgColorList.setVisibility(View.VISIBLE);
            FramePhotoLayout photo = activity.getMPhotoLayout();
            View background = photo.backgroundView;
            // bgResId is reset and the drawable removed only when the layout has a background view
            // to clear.
            if (background != null) {
              photo.bgResId = 0;
              background.setBackground(null);
            }
        } else if (entity.getRid() == R.mipmap.bg_gradient_color) {
            activity.mBgColorList.setVisibility(View.GONE);
            activity.mBgGradualColorList.setVisibility(View.VISIBLE);
            FramePhotoLayout photo = activity.getMPhotoLayout();
            View background = photo.backgroundView;
            if (background != null) {
              photo.bgResId = 0;
              background.setBackground(null);
            }
        } else {
            // This reads back the resource id stored just above, which in this branch is the
            // entry's own rid.
            activity.getMPhotoLayout().setBgForRid(activity.getMBackgroundRid());
        }

        // Every branch ends here. The entry's color is applied and any gradient is cleared, so a
        // gradient has to be picked again from the gradient list.
        activity.setMBackgroundColor(entity.getColor());
        activity.getMPhotoLayout().setBackgroundColor(activity.getMBackgroundColor());
        activity.setMGradualColor(null);
        adapter.notifyDataSetChanged();
    }
}
