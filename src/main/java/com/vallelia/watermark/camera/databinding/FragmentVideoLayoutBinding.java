/*
 * Abstract data binding that keeps a LinearLayout and a RecyclerView from one layout, with no
 * observable fields.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVideoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout noLayout;
    @NonNull
    public final RecyclerView videoRecyclerView;

    /**
     * The 0 tells ViewDataBinding there are no local observable fields, so the subclass only
     * passes views, with noLayout first.
     */
    public FragmentVideoLayoutBinding(View root, LinearLayout noLayout, RecyclerView videoRecyclerView, Object component) {
        super(component, root, 0);
        this.noLayout = noLayout;
        this.videoRecyclerView = videoRecyclerView;
    }
}
