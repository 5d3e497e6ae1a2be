/*
 * Applies two nullable values to an image cell: iconRes sets the image resource and hidden drives
 * the badge visibility. Each setter sets its own dirty bit (0x1 hidden, 0x2 iconRes),
 * invalidateAll sets 0x4, and executeBindings updates only the views whose bits are present.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ViewBindingAdapters;

import kotlin.jvm.internal.Intrinsics;

public class ViewItemWaterImgLayoutBindingImpl extends ViewItemWaterImgLayoutBinding  {

    public ViewItemWaterImgLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The three slots, root, image and badge, are filled from binding tags alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ViewItemWaterImgLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.image.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 and 5 are the variable ids of hidden and iconRes
        if (6 == variableId) {
            setHidden((Boolean) variable);
        }
        else if (5 == variableId) {
            setIconRes((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHidden(@Nullable Boolean hidden) {
        this.hidden = hidden;
        synchronized(this) {
            // ORs rather than assigns, so a pending iconRes change from an earlier call survives
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setIconRes(@Nullable Integer iconRes) {
        this.iconRes = iconRes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        // Property id 5 matches the id that setVariable routes to this setter.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean hidden = this.hidden;
        Integer iconRes = this.iconRes;
        boolean hiddenBooleanFalse = false;
        int iconResGetValueUnboxed = 0;

        // Mask 0x5 is hidden plus the full-rebind bit; a null hidden unboxes to false, so
        // hiddenBooleanFalse becomes true.
        if ((dirtyFlags & 0x5L) != 0) {


                // read !hidden
                hiddenBooleanFalse = !ViewDataBinding.safeUnbox(hidden);
        }
        // Mask 0x6 is iconRes plus the full-rebind bit, and a null iconRes unboxes to 0. For
        // example, after only setHidden the flags are 0x1, and 0x1 & 0x6 is 0, so the image is
        // left alone.
        if ((dirtyFlags & 0x6L) != 0) {


                // read iconRes.getValue()
                iconResGetValueUnboxed = ViewDataBinding.safeUnbox(iconRes);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            Intrinsics.checkNotNullParameter(this.image, "view");
            // 0 and -1 mean no icon
            if (iconResGetValueUnboxed != 0 && iconResGetValueUnboxed != -1) {
                this.image.setImageResource(iconResGetValueUnboxed);
            }
        }
        // setInvisible receives the negation of hidden, so a hidden of true passes false, and a
        // hidden of false or null passes true.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.setInvisible(this.badge, hiddenBooleanFalse);
        }
    }
    // dirty flags: 0x1 hidden, 0x2 iconRes, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
