/*
 * Base of the calendar watermark's binding. It holds the six TextViews of the calendar layout so
 * code can fill them directly; with no @Bindable variables and no observed fields, the binding
 * itself sets no text.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewWaterMarkCalendarBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvGzDay;
    @NonNull
    public final TextView tvGzMonth;
    @NonNull
    public final TextView tvLunarDate;
    @NonNull
    public final TextView tvGzYear;
    @NonNull
    public final TextView tvMonth;

    /**
     * All six arguments share one type, so the subclass's call must keep exactly this order;
     * swapping two compiles fine but wires the wrong views.
     */
    public ViewWaterMarkCalendarBinding(Object _bindingComponent, View _root, TextView tvDay, TextView tvGzDay,
            TextView tvGzMonth, TextView tvLunarDate, TextView tvGzYear, TextView tvMonth) {
        // No variables, so no observed local fields.
        super(_bindingComponent, _root, 0);
        this.tvDay = tvDay;
        this.tvGzDay = tvGzDay;
        this.tvGzMonth = tvGzMonth;
        this.tvLunarDate = tvLunarDate;
        this.tvGzYear = tvGzYear;
        this.tvMonth = tvMonth;
    }

}
