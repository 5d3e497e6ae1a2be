/*
 * Drives one piece of view state, the title view's visibility input, from a WaterMarkBeanBaby bean
 * held in mWaterMark. The constructor collects the layout's views into a four-slot array, hands
 * the three text views to the base class and schedules a first full pass. After that, setWaterMark
 * or a change notification from the bound bean sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and passes the negated attestation
 * value to BindingAdapterUtils.setVisible; the date and day views are located by id only and
 * receive no values here.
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

import com.vallelia.watermark.camera.bean.WaterMarkBaseBean;
import com.vallelia.watermark.camera.bean.WaterMarkBeanBaby;
import com.xuanyuwhcm.bdsyap.R;

import utils.BindingAdapterUtils;

public class ViewWaterMarkBabyBindingImpl extends ViewWaterMarkBabyBinding  {

    /**
     * The two ids that carry no binding tag are mapped to slots 2 and 3 of the bindings array,
     * while the tagged root and title fill slots 0 and 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baby_view_date, 2);
        sViewsWithIds.put(R.id.baby_view_day, 3);
    }

    public ViewWaterMarkBabyBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The size 4 covers slots 0 through 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ViewWaterMarkBabyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clearing the tags of the title and the root LinearLayout removes the markers mapBindings
        // used to find them.
        this.title.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones start value with just the full-rebind bit, so the
                // first executeBindings sees 0x2 and still passes its 0x3 test.
                mDirtyFlags = 0x2L;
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
        if (3 == variableId) {
            setWaterMark((WaterMarkBeanBaby) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setWaterMark(@Nullable WaterMarkBeanBaby WaterMark) {
        // Slot 0 is the local field id that onFieldChange switches on, so later notifications from
        // this bean arrive there as localFieldId 0.
        updateRegistration(0, WaterMark);
        this.mWaterMark = WaterMark;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWaterMark((WaterMarkBeanBaby) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWaterMark(WaterMarkBeanBaby WaterMark, int fieldId) {
        // Only fieldId 0 marks the bean dirty and returns true; a notification with any other id
        // returns false and leaves the title untouched.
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
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets its bit afresh and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean titleAttestationBoolean = false;
        boolean waterMarkAttestation = false;
        WaterMarkBaseBean waterMark = mWaterMark;


        // 0x3 is the bean bit or the full-rebind bit. A null bean leaves attestation false, so
        // true is passed on; a bean whose attestation is true yields false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (waterMark != null) {
                    // read waterMark.attestation
                    waterMarkAttestation = waterMark.getAttestation();
                }


                // read !waterMark.attestation
                titleAttestationBoolean = !waterMarkAttestation;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterUtils.setVisible(this.title, titleAttestationBoolean);
        }
    }
    // bit 0 (0x1L): waterMark changed; bit 1 (0x2L): full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
