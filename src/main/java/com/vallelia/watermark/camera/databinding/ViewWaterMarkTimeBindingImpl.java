/*
 * Binding of the time watermark. Each setter stores its variable, sets its dirty bit and requests
 * a rebind. executeBindings then takes and clears the bits under the lock and writes only the
 * views whose inputs changed. The bean sits in observed slot 0, so its own notifications can mark
 * it dirty again. Construction ends with invalidateAll, so the first pass writes every view.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.vallelia.watermark.camera.bean.WaterMarkBeanTime;

import utils.BindingAdapterUtils;

/**
 * Binds the time watermark: time and date are string variables, the bean gives the place, the
 * people line and the attestation line.
 */
public class ViewWaterMarkTimeBindingImpl extends ViewWaterMarkTimeBinding  {

    public ViewWaterMarkTimeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No id map: the root and the five TextViews carry binding tags, at indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    /**
     * bindings[0] is the root LinearLayout. Indices 1 to 5 hold time, date, location, people and
     * attestation, and are reordered here into the base constructor's order.
     */
    private ViewWaterMarkTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // The tags were needed only so mapBindings could find the views, so they are cleared.
        // setRootTag then links the root view to this binding.
        this.attestation.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.tvLocation.setTag(null);
        this.tvPeople.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the views are assigned and their tags cleared, because the rebind it requests
        // reads those views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 3 alone is enough: every branch in
                // executeBindings tests a mask that includes 0x8 (0x9, 0xa and 0xc).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3, 4 and 7 are the waterMark, date and time variables of this layout. Any other id
        // returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (4 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setWaterMark((WaterMarkBeanTime) variable);
        }
        else if (7 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setWaterMark(@Nullable WaterMarkBeanTime WaterMark) {
        // Stops listening to the previous bean and starts listening to the new one in slot 0;
        // passing null only unregisters.
        updateRegistration(0, WaterMark);
        this.mWaterMark = WaterMark;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers that variable 3 changed. requestRebind then
        // schedules executeBindings rather than running it immediately.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public final void setDate(@Nullable java.lang.String Date) {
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
                return onChangeWaterMark((WaterMarkBeanTime) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the notification that all properties changed, dirties the bean. A
     * notification for a single property id returns false and leaves the views as they are, so the
     * bean must report a whole change for edits to show.
     */
    private boolean onChangeWaterMark(WaterMarkBeanTime WaterMark, int fieldId) {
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
        // Copying and clearing the flags under the lock means a setter running during the pass
        // sets a fresh bit, and its rebind is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String date = mDate;
        WaterMarkBeanTime waterMark = mWaterMark;
        java.lang.String time = mTime;
        java.lang.String waterMarkLocation = null;
        java.lang.String waterMarkPeople = null;
        // If the bean is null, these defaults are what gets written: null texts and both flags
        // false.
        boolean waterMarkShowPeople = false;
        boolean waterMarkAttestation = false;

        // 0x9 is the bean bit plus the full-rebind bit.
        if ((dirtyFlags & 0x9L) != 0) {
                if (waterMark != null) {
                    // read waterMark.location
                    waterMarkLocation = waterMark.getLocation();
                    // read waterMark.people
                    waterMarkPeople = waterMark.getPeople();
                    // read waterMark.showPeople
                    waterMarkShowPeople = waterMark.getShowPeople();
                    // read waterMark.attestation
                    waterMarkAttestation = waterMark.getAttestation();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvLocation, waterMarkLocation);
            TextViewBindingAdapter.setText(this.tvPeople, waterMarkPeople);
            // The flags are passed negated: showPeople true passes false to setVisible, and
            // attestation true does the same for that line.
            BindingAdapterUtils.setVisible(this.tvPeople, !waterMarkShowPeople);
            BindingAdapterUtils.setVisible(this.attestation, !waterMarkAttestation);
        }
        // 0xa is the date bit plus full rebind, and 0xc the time bit plus full rebind.
        if ((dirtyFlags & 0xaL) != 0) {
            // Each of these is written only when its own bit or the full-rebind bit is set. For
            // example, setDate sets 0x2, and 0x2 & 0xa is nonzero while 0x2 & 0xc and 0x2 & 0x9
            // are zero, so only dateText is rewritten.
            TextViewBindingAdapter.setText(this.dateText, date);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.timeText, time);
        }
    }
    // bit 0 (0x1L): waterMark; bit 1 (0x2L): date; bit 2 (0x4L): time; bit 3 (0x8L): full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
