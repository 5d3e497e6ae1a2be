/*
 * Binds a RelativeLayout row with four id-mapped children, a switch, a title, a detail and an
 * arrow, and passes them to the parent as its views. It holds no variables, so after construction
 * the only state is the dirty flag, which invalidateAll sets and executeBindings clears.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.xuanyuwhcm.bdsyap.R;

public class ViewItemEditWaterMarkSwitchBindingImpl extends ViewItemEditWaterMarkSwitchBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots in the mapped array: switch at 1, title at 2, detail at 3, arrow at 4; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.edit_water_mark_switch, 1);
        sViewsWithIds.put(R.id.edit_water_mark_switch_title, 2);
        sViewsWithIds.put(R.id.edit_water_mark_switch_detail, 3);
        sViewsWithIds.put(R.id.edit_water_mark_switch_arrow, 4);
    }

    public ViewItemEditWaterMarkSwitchBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: the root plus the four children above; a smaller count would leave no slot
        // for the arrow at index 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ViewItemEditWaterMarkSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots to match the parent constructor: switch, arrow, detail, title.
        super(bindingComponent, root
            , (SwitchMaterial) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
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
        // There is nothing to write to the views, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
