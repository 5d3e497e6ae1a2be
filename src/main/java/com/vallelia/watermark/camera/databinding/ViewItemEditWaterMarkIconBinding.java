/*
 * Abstract binding base that keeps the ImageView and TextView of an icon row as final fields; the
 * Impl subclass finds both views and passes them in.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewItemEditWaterMarkIconBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    public ViewItemEditWaterMarkIconBinding(Object _bindingComponent, View _root, ImageView editWaterMarkIcon
, TextView editWaterMarkTitle
) {
        // The 0 tells ViewDataBinding that this binding watches no observable fields.
        super(_bindingComponent, _root, 0);
        this.icon = editWaterMarkIcon;
        this.title = editWaterMarkTitle;
    }

}
