/*
 * Binds the RecyclerView and LinearLayout layout with no variables or observed data. mapBindings
 * fills three slots: 0 for the root RelativeLayout, 1 for the RecyclerView and 2 for the
 * LinearLayout, following viewIdMap. The only flag is bit 1, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.vallelia.watermark.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xuanyuwhcm.bdsyap.R;

public class FragmentVideoLayoutBindingImpl extends FragmentVideoLayoutBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Begins with every bit set until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.video_recyclerView, 1);
        viewIdMap.put(R.id.no_layout, 2);
    }

    public FragmentVideoLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 3, null, viewIdMap));
    }

    private FragmentVideoLayoutBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        super(root, (LinearLayout) bindings[2], (RecyclerView) bindings[1], component);

        ((RelativeLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and keeps nothing, because there is nothing to bind.
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }
    @Override
    public final void executeBindings() {
        // Just clears the flag; there are no bound expressions to run.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
