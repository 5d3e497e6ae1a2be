/*
 * Turns a tapped sticker into an ImageEntity, centers it on the activity's sticker view, and adds
 * it there. It also records the entity in EntityRegistry's list when that list exists. Any
 * exception while building, loading or adding the entity is caught and printed, so a failing
 * sticker does not propagate to the click handler's caller.
 */
package com.vallelia.watermark.camera.puzzle.adapter;

import android.view.View;

import com.vallelia.watermark.camera.activity.PuzzleEditActivity;
import com.vallelia.watermark.camera.puzzle.bean.ImageEntity;
import registry.EntityRegistry;

public final class StickerClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final String sticker;

    public StickerClickListener(StickerAdapter adapter, String sticker) {
        this.adapter = adapter;
        this.sticker = sticker;
    }

    @Override
    public final void onClick(View view) {
        PuzzleEditActivity activity = (PuzzleEditActivity)adapter.context;
        try {
            // The path is relative to the assets root and matches the folder StickerAdapter loads
            // its previews from.
            ImageEntity entity = new ImageEntity("stickers/" + sticker, activity.getResources());
            entity.setInitScaleFactor(0.5);
            entity.setSticker(false);
            // The entity is centered by offsetting it half of the space left over on each axis,
            // with rotation 0. For example, a view 1000 wide and an entity 400 wide give x = 300.
            entity.load(activity, (activity.mStickerView.getWidth() - entity.getWidth()) / 2,
                    (activity.mStickerView.getHeight() - entity.getHeight()) / 2, 0.0F);
            activity.mStickerView.addEntity(entity);
            // The entity is added to the registry only when its list has been created; otherwise
            // it lives only in the sticker view.
            if (EntityRegistry.getInstance().entities != null) {
                EntityRegistry.getInstance().entities.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
