/*
 * Abstract binding for a watermark view with title, value and detail TextViews and one bindable
 * WaterMarkBeanBaby. The bean is set through the subclass's setWaterMark and read back with
 * getWaterMark.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vallelia.watermark.camera.bean.WaterMarkBeanBaby;

public abstract class ViewWaterMarkBabyBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView detail;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;

    @Bindable
    public WaterMarkBeanBaby mWaterMark;

    public ViewWaterMarkBabyBinding(Object _bindingComponent, View _root, TextView detail, TextView title, TextView value) {
        // The 1 reserves a single observable-field slot.
        super(_bindingComponent, _root, 1);
        this.detail = detail;
        this.title = title;
        this.value = value;
    }

    public abstract void setWaterMark(@Nullable WaterMarkBeanBaby waterMark);

    @Nullable
    public WaterMarkBeanBaby getWaterMark() {
        return mWaterMark;
    }

}
