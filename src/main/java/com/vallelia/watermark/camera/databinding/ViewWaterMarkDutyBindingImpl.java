/*
 * Fills a duty watermark layout from three sources. A WaterMarkBeanDuty bean supplies the title,
 * hint and location text and the inputs for the attestation, hint and title visibility, while the
 * date and time strings go straight into their own text views. Each setter records its own dirty
 * bit and requests a rebind, and the bean also reports its changes through the registration made
 * in setDuty. executeBindings takes and clears the bits under the lock and updates only the view
 * groups whose source bit, or the full-rebind bit, is set.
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

import com.vallelia.watermark.camera.bean.WaterMarkBeanDuty;

import utils.BindingAdapterUtils;

public class ViewWaterMarkDutyBindingImpl extends ViewWaterMarkDutyBinding  {

    public ViewWaterMarkDutyBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // With a null id map, every view (the root and six text views) is located by its binding
        // tag, so seven slots are needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }
    private ViewWaterMarkDutyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clearing these tags after mapping removes the markers mapBindings used to locate each
        // view.
        this.attestation.setTag(null);
        this.date.setTag(null);
        this.hint.setTag(null);
        this.title.setTag(null);
        this.time.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvLocation.setTag(null);
        // Tags the root with this binding so it can be looked up from the view; invalidateAll
        // follows so that the first pass writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the full-rebind bit alone, which every
                // mask in executeBindings includes.
                mDirtyFlags = 0x8L;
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
        // Ids 4, 3 and 7 route to setDate, setDuty and setTime. Any other id returns false so the
        // caller can tell the variable was not taken, and a value of the wrong type fails the
        // cast.
        if (4 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setDuty((WaterMarkBeanDuty) variable);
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
    public final void setDuty(@Nullable WaterMarkBeanDuty Duty) {
        // Slot 0 is the local field id onFieldChange switches on, so later notifications from this
        // bean arrive there.
        updateRegistration(0, Duty);
        this.mDuty = Duty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setTime(@Nullable java.lang.String Time) {
        // Plain strings are not observed, so there is no updateRegistration here; only a new
        // setTime or setDate call can mark the time or date dirty.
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
                return onChangeDuty((WaterMarkBeanDuty) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDuty(WaterMarkBeanDuty Duty, int fieldId) {
        // Only fieldId 0 marks the bean dirty; a notification with any other id returns false and
        // changes no view.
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
        // Reading and zeroing in one locked step means a setter that runs during this pass sets
        // its bit afresh and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String date = mDate;
        WaterMarkBeanDuty duty = mDuty;
        java.lang.String time = mTime;
        boolean dutyShowTitle = false;
        boolean titleAttestation = false;
        boolean dutyShowHint = false;
        java.lang.String dutyTitle = null;
        java.lang.String dutyHint = null;
        boolean dutyAttestation = false;
        java.lang.String dutyLocation = null;
        boolean dutyVisibilityDutyTvLocationAttestationViewGONEViewVISIBLE = false;
        boolean dutyVisibilityDutyAttestationTitleViewGONEViewVISIBLE = false;

        // 0x9 is the duty bit or the full-rebind bit. A null bean leaves every read at false or
        // null, so all three negated values become true and the hint, title and location texts are
        // set to null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (duty != null) {
                    // read duty.showHint
                    dutyShowHint = duty.getShowHint();
                    // read duty.title
                    dutyTitle = duty.getTitle();
                    // read duty.showTitle
                    dutyShowTitle = duty.getShowTitle();
                    // read duty.hint
                    dutyHint = duty.getHint();
                    // read duty.attestation
                    dutyAttestation = duty.getAttestation();
                    // read duty.location
                    dutyLocation = duty.getLocation();
                }


                // read !duty.showHint
                dutyVisibilityDutyTvLocationAttestationViewGONEViewVISIBLE = !dutyShowHint;
                // read !duty.showTitle
                titleAttestation = !dutyShowTitle;
                // read !duty.attestation
                dutyVisibilityDutyAttestationTitleViewGONEViewVISIBLE = !dutyAttestation;
        }
        // Each visibility input is the negation of its bean flag: attestation feeds the
        // attestation view, showHint the hint view and showTitle the title view. For example,
        // showTitle true passes false for the title.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapterUtils.setVisible(this.attestation, dutyVisibilityDutyAttestationTitleViewGONEViewVISIBLE);
            BindingAdapterUtils.setVisible(this.hint, dutyVisibilityDutyTvLocationAttestationViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.hint, dutyHint);
            TextViewBindingAdapter.setText(this.title, dutyTitle);
            BindingAdapterUtils.setVisible(this.title, titleAttestation);
            TextViewBindingAdapter.setText(this.tvLocation, dutyLocation);
        }
        // 0xa is the date bit or the full-rebind bit. For example, after only setDate the flags
        // are 0x2, so 0x9 and 0xc both test zero and only the date text is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.date, date);
        }
        // 0xc is the time bit or the full-rebind bit; after invalidateAll (0x8), all three blocks
        // run.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.time, time);
        }
    }
    // bit 0 (0x1L): duty; bit 1 (0x2L): date; bit 2 (0x4L): time; bit 3 (0x8L): full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
