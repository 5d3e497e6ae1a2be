/*
 * Renders one MediaBean into a thumbnail cell: executeBindings loads the bean's path into the
 * image with Glide and sets the visibility of the check icon and the video-time label. A pass is
 * triggered by setMedia or by the observed bean notifying field 0, both of which set bit 0x1, or
 * by invalidateAll setting bit 0x2, so the first pass after construction runs before any media is
 * set.
 */
package com.vallelia.watermark.camera.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ViewBindingAdapters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.vallelia.watermark.camera.bean.MediaBean;

import kotlin.jvm.internal.Intrinsics;

public class ViewItemImgLayoutBindingImpl extends ViewItemImgLayoutBinding {

    @NonNull
    public final ImageView checkIcon;

    public ViewItemImgLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No id map is given, so the four slots, root, image, video time and check icon, come from
        // the views' binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ViewItemImgLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]
                , (TextView) bindings[2]);
        this.image.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.checkIcon = (ImageView) bindings[3];
        this.checkIcon.setTag(null);
        this.videoTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the variable id of the media
        if (1 == variableId) {
            setMedia((MediaBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setMedia(@Nullable MediaBean Media) {
        // Moves observer slot 0 to the new bean, so a bean set earlier stops triggering rebinds.
        updateRegistration(0, Media);
        this.media = Media;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id that setVariable routes here; the rebind is scheduled after
        // the notification.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMedia((MediaBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMedia(MediaBean changedMedia, int fieldId) {
        // Only field id 0, the whole-object change, marks the media dirty; other field ids return
        // false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mediaIsSelected = false;
        boolean mediaIsVideo = false;
        boolean notSelected = false;
        String mediaPath = null;
        MediaBean media = this.media;
        boolean notVideo = false;

        // Mask 0x3 is the media bit plus the full-rebind bit. With null media the flags stay
        // false, so notSelected and notVideo are both true.
        if ((dirtyFlags & 0x3L) != 0) {


                if (media != null) {
                    // read Media.isSelected
                    mediaIsSelected = media.isSelected();
                    // read Media.path
                    mediaPath = media.getPath();
                    // read Media.isVideo
                    mediaIsVideo = media.isVideo();
                }


                // read !Media.isSelected
                notSelected = !mediaIsSelected;
                // read !Media.isVideo
                notVideo = !mediaIsVideo;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Intrinsics.checkNotNullParameter(this.image, "view");
            // A null or empty path skips the load and leaves the image as it was; otherwise the
            // request uses the application context, center-crops, and asks for 200 by 200 pixels.
            if (!(mediaPath == null || mediaPath.length() == 0)) {
                // fade the thumbnail in over 300 ms
                Glide.with(this.image.getContext().getApplicationContext()).load(mediaPath)
                        .transition(DrawableTransitionOptions.withCrossFade(300)).centerCrop().override(200, 200).into(this.image);
            }
            // Both visibilities are set on every pass from the current bean, so neither view keeps
            // a state left by an earlier bean.
            ViewBindingAdapters.setGone(this.checkIcon, notSelected);
            ViewBindingAdapters.setGone(this.videoTime, notVideo);
        }
    }

    // dirty flags: 0x1 media, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
