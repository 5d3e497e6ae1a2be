/*
 * Base of the time watermark's binding, implemented by ViewWaterMarkTimeBindingImpl. It holds five
 * TextViews and three bindable variables: the time bean, and date and time strings. Setting a
 * variable through its setter marks it dirty and requests a rebind. The getters return the stored
 * strings, not the views' text.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vallelia.watermark.camera.bean.WaterMarkBeanTime;

public abstract class ViewWaterMarkTimeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView attestation;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvPeople;

    @Bindable
    public WaterMarkBeanTime mWaterMark;
    @Bindable
    public String mDate;
    @Bindable
    public String mTime;

    /**
     * The order is attestation, date, time, location, people; the Impl fills these positions with
     * its tagged views 5, 2, 1, 3 and 4.
     */
    public ViewWaterMarkTimeBinding(Object _bindingComponent, View _root, TextView attestation, TextView dateText,
            TextView timeText, TextView tvLocation, TextView tvPeople) {
        // 1 local field slot, for the time bean.
        super(_bindingComponent, _root, 1);
        this.attestation = attestation;
        this.dateText = dateText;
        this.timeText = timeText;
        this.tvLocation = tvLocation;
        this.tvPeople = tvPeople;
    }

    public abstract void setWaterMark(@Nullable WaterMarkBeanTime waterMark);

    public abstract void setDate(@Nullable String date);

    public abstract void setTime(@Nullable String time);

    @Nullable
    public String getDate() {
        return mDate;
    }

    @Nullable
    public String getTime() {
        return mTime;
    }

}
