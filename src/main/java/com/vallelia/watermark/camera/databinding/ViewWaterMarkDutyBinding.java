/*
 * Base of the duty watermark's binding. It exposes six TextViews and three bindable variables: the
 * duty bean, plus date and time strings that arrive already formatted. A subclass implements the
 * setters that store these values for binding.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vallelia.watermark.camera.bean.WaterMarkBeanDuty;

public abstract class ViewWaterMarkDutyBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView attestation;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView hint;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvLocation;

    /**
     * Change this through setDuty: assigning the field directly requests no rebind.
     */
    @Bindable
    public WaterMarkBeanDuty mDuty;
    @Bindable
    public String mDate;
    @Bindable
    public String mTime;

    public ViewWaterMarkDutyBinding(Object _bindingComponent, View _root, TextView attestation, TextView date,
            TextView hint, TextView time, TextView title, TextView tvLocation) {
        // 1 local field slot, for the duty bean.
        super(_bindingComponent, _root, 1);
        this.attestation = attestation;
        this.date = date;
        this.hint = hint;
        this.time = time;
        this.title = title;
        this.tvLocation = tvLocation;
    }

    public abstract void setDuty(@Nullable WaterMarkBeanDuty duty);

    /**
     * Date and time come in as finished text, such as a result of DateFormatUtil.formatDate, not
     * as a timestamp.
     */
    public abstract void setDate(@Nullable String date);

    public abstract void setTime(@Nullable String time);

}
