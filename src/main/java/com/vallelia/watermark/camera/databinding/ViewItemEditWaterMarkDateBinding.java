/*
 * Abstract data binding that holds two TextViews, firstDateText and secondDateText, supplied by a
 * subclass. The 0 given to ViewDataBinding means it tracks no local observable fields.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewItemEditWaterMarkDateBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstDateText;
    @NonNull
    public final TextView secondDateText;

    public ViewItemEditWaterMarkDateBinding(Object component, View root, TextView firstDateText, TextView secondDateText) {
        super(component, root, 0);
        this.firstDateText = firstDateText;
        this.secondDateText = secondDateText;
    }
}
