/*
 * Wraps a calendar-style layout whose month, day and five lunar text views are found by id alone
 * and exposed through the base class, with no data bound to them. The dirty flag only tracks
 * whether a pass is pending: the constructor sets it through invalidateAll, and executeBindings
 * simply clears it because there is nothing to write.
 */
package com.vallelia.watermark.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xuanyuwhcm.bdsyap.R;

public class ViewWaterMarkCalendarBindingImpl extends ViewWaterMarkCalendarBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 go to the seven ids and slot 0 to the root. The constructor passes them on
        // in the order day, lunar day, lunar month, lunar text, lunar year, month, which differs
        // from slot order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_view_month, 1);
        sViewsWithIds.put(R.id.calendar_view_day, 2);
        sViewsWithIds.put(R.id.calendar_view_lunar, 3);
        sViewsWithIds.put(R.id.calendar_view_lunar_text, 4);
        sViewsWithIds.put(R.id.calendar_view_lunar_year_text, 5);
        sViewsWithIds.put(R.id.calendar_view_lunar_month_text, 6);
        sViewsWithIds.put(R.id.calendar_view_lunar_day_text, 7);
    }

    public ViewWaterMarkCalendarBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The size 8 covers slots 0 through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ViewWaterMarkCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, so hasPendingBindings reports true until
                // the next executeBindings.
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

    // this layout has no variables, so every id is accepted
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is no field whose change could need a rebind.
        return false;
    }


    @Override
    public final void executeBindings() {
        // Zeroing the flag is the whole pass; afterwards hasPendingBindings returns false until
        // invalidateAll is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0 (0x1L): full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
