/*
 * Abstract binding base whose only view is a TextView named time; it declares no variables and
 * tracks no observable fields.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewItemImgTimeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView time;

    public final static int defaultIndex = 0;

    public ViewItemImgTimeBinding(Object _bindingComponent, View _root, TextView time) {
        super(_bindingComponent, _root, 0);
        this.time = time;
    }

}
