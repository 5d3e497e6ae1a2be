/*
 * Declares the watermark edit screen's binding: a title TextView, a RecyclerView, a Toolbar and
 * two bindable variables, an ActivityHandler and a WaterMarkEditViewModel. The concrete subclass
 * sets both variables through the abstract setters.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.watermark.camera.activity.WaterMarkEditActivity;
import com.vallelia.watermark.camera.viewmodel.WaterMarkEditViewModel;

public abstract class ActivityWaterMarkEditBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public WaterMarkEditActivity.ActivityHandler handler;

    /**
     * The view model is the second variable, and it is set through setViewModel.
     */
    @Bindable
    public WaterMarkEditViewModel viewModel;

    public ActivityWaterMarkEditBinding(Object _bindingComponent, View _root
        , TextView titleView, RecyclerView recyclerView, Toolbar toolbar) {
        // The 1 tells ViewDataBinding that the layout observes one field for changes.
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setHandler(@Nullable WaterMarkEditActivity.ActivityHandler handler);

    /**
     * The subclass stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable WaterMarkEditViewModel viewModel);
}
