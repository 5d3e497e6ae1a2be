/*
 * Abstract data binding that keeps a RecyclerView and a LinearLayout from one layout, with no
 * observable fields.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentImgLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView imageRecyclerView;
    @NonNull
    public final LinearLayout noLayout;

    /**
     * Takes noLayout before imageRecyclerView, so the subclass passes bindings[2] and then
     * bindings[1]. The 0 tells ViewDataBinding there are no local observable fields to track.
     */
    public FragmentImgLayoutBinding(View root, LinearLayout noLayout, RecyclerView imageRecyclerView, Object component) {
        super(component, root, 0);
        this.imageRecyclerView = imageRecyclerView;
        this.noLayout = noLayout;
    }
}
