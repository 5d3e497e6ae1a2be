/*
 * Binds a RelativeLayout row with two TextViews located by id and hands them to the parent
 * constructor, slot 2 first and slot 1 second. It declares no variables, so setVariable stores
 * nothing and returns true for any id, onFieldChange ignores every change, and executeBindings
 * only clears the dirty flag without writing to the views.
 */
package com.vallelia.watermark.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xuanyuwhcm.bdsyap.R;

public class ViewItemEditWaterMarkDateBindingImpl extends ViewItemEditWaterMarkDateBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the array that mapBindings fills; slot 0 is the root, so the
        // title id lands in slot 1 and the detail id in slot 2.
        sViewsWithIds.put(R.id.edit_water_mark_date_title, 1);
        sViewsWithIds.put(R.id.edit_water_mark_date_detail, 2);
    }

    public ViewItemEditWaterMarkDateBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The count 3 sizes that array: the root plus the two mapped TextViews.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ViewItemEditWaterMarkDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit, so hasPendingBindings
                // stays true until the scheduled executeBindings clears it.
                mDirtyFlags = 0x1L;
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
