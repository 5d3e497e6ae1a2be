/*
 * Shows a WaterMarkBeanKeep bean's name and a separate date string in a layout of two text views
 * plus an image view. setKeep registers the bean as the one observed object and, like setDate,
 * sets a dirty bit and requests a rebind; bean change notifications reach onFieldChange through
 * that registration. executeBindings takes and clears the bits under the lock and rewrites only
 * the text views whose source bit, or the full-rebind bit, is set. The image view is only handed
 * to the base class and never written.
 */
package com.vallelia.watermark.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.vallelia.watermark.camera.bean.WaterMarkBeanKeep;
import com.xuanyuwhcm.bdsyap.R;

public class ViewWaterMarkKeepBindingImpl extends ViewWaterMarkKeepBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The image view carries no binding tag, so its id places it in slot 3; the root, name and
        // date views fill slots 0 to 2 by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.water_mark_img, 3);
    }

    public ViewWaterMarkKeepBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ViewWaterMarkKeepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This base constructor takes the root first and the binding component last, with the
        // image ahead of the two text views.
        super(root
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , bindingComponent
            );
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be looked up from the view; invalidateAll then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the full-rebind bit 0x4, which both
                // masks in executeBindings include.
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
        // Ids 4 and 3 route to setDate and setKeep; any other id returns false so the caller knows
        // the variable was not taken.
        if (4 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setKeep((WaterMarkBeanKeep) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setKeep(@Nullable WaterMarkBeanKeep Keep) {
        // Slot 0 matches the case in onFieldChange, so later notifications from this bean arrive
        // as localFieldId 0.
        updateRegistration(0, Keep);
        this.mKeep = Keep;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setDate(@Nullable java.lang.String Date) {
        // A plain string is not observed, so the date only changes through this setter.
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKeep((WaterMarkBeanKeep) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKeep(WaterMarkBeanKeep Keep, int fieldId) {
        // Only fieldId 0 marks the bean dirty; any other field id returns false and the name stays
        // as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step means a setter running during this pass sets its
        // bit afresh and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String date = mDate;
        WaterMarkBeanKeep keep = mKeep;
        java.lang.String keepName = null;

        // 0x5 is the keep bit or the full-rebind bit; a null bean leaves the name null, so the
        // name view is set to null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (keep != null) {
                    // read keep.name
                    keepName = keep.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, keepName);
        }
        // 0x6 is the date bit or the full-rebind bit. For example, after only setKeep the flags
        // are 0x1, so the name is rewritten and the date view is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.dateView, date);
        }
    }
    // bit 0 (0x1L): keep; bit 1 (0x2L): date; bit 2 (0x4L): full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
