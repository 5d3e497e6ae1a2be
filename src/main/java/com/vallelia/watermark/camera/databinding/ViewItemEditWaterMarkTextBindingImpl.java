/*
 * Binds a RelativeLayout row of title, detail and right arrow found by id, handing only the two
 * TextViews to the parent. No variables are declared, so setVariable, onFieldChange and
 * executeBindings do no view work and only the dirty flag changes.
 */
package com.vallelia.watermark.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xuanyuwhcm.bdsyap.R;

public class ViewItemEditWaterMarkTextBindingImpl extends ViewItemEditWaterMarkTextBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_water_mark_title, 1);
        sViewsWithIds.put(R.id.edit_water_mark_detail, 2);
        // The arrow takes slot 3, so the mapped array needs four entries, counting the root at 0.
        sViewsWithIds.put(R.id.right_arrow, 3);
    }

    public ViewItemEditWaterMarkTextBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ViewItemEditWaterMarkTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects root, detail, title, component, so slot 2 (detail) goes before slot 1
        // (title).
        super(root
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , bindingComponent);
        // the arrow is only type-checked, the binding keeps no reference to it
        ImageView rightArrow = (ImageView) bindings[3];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough; any non-zero value makes hasPendingBindings return true until
                // the scheduled pass resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when they write
            // the flag.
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
