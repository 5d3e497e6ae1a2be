/*
 * Binds a CardView cell whose image, video-time and number views are located by id but not kept,
 * since the parent declares no view fields. The binding has no variables: construction sets the
 * dirty flag and executeBindings clears it without touching the views.
 */
package com.vallelia.watermark.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xuanyuwhcm.bdsyap.R;

public class ViewItemSelectImgLayoutBindingImpl extends ViewItemSelectImgLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_item_img, 1);
        sViewsWithIds.put(R.id.select_video_time, 2);
        // The ids map to slots 1 to 3, and slot 0 holds the CardView root, so four slots are
        // requested below.
        sViewsWithIds.put(R.id.select_num, 3);
    }

    public ViewItemSelectImgLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ViewItemSelectImgLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the root first and the binding component second.
        super(root, bindingComponent
            );
        // the child views are only type-checked, the binding keeps no reference to them
        ImageView selectItemImg = (ImageView) bindings[1];
        TextView selectNum = (TextView) bindings[3];
        TextView selectVideoTime = (TextView) bindings[2];
        ((CardView) bindings[0]).setTag(null);
        // Marks the root with this binding, so the library can find the binding from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a pass is still owed; only executeBindings sets the flag back to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
