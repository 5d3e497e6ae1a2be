/*
 * Abstract base holding the detail and title TextViews of a text row; unlike the other row
 * bindings here, its constructor takes the root first and the binding component last.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewItemEditWaterMarkTextBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView detail;
    @NonNull
    public final TextView title;

    public ViewItemEditWaterMarkTextBinding(View _root, TextView editWaterMarkDetail
, TextView editWaterMarkTitle
, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.detail = editWaterMarkDetail;
        this.title = editWaterMarkTitle;
    }

}
