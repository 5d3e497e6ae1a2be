/*
 * Declares the view fields of the media list screen's layout binding and a bindable
 * MultiSelectListener presenter, leaving setPresenter to the concrete binding.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vallelia.watermark.camera.activity.MediaListActivity;

public abstract class ActivityMediaListLayoutBinding extends ViewDataBinding {

    @Bindable
    public MediaListActivity.MultiSelectListener mPresenter;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView textLeft;

    @NonNull
    public final TextView textRight;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    public ActivityMediaListLayoutBinding(Object _bindingComponent, View _root, Toolbar toolbar, TextView textLeft, TextView textRight, LinearLayout container, TabLayout tabLayout, ViewPager viewPager) {
        // The 0 tells ViewDataBinding that this layout observes no local fields.
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;

        this.textLeft = textLeft;

        this.textRight = textRight;

        this.container = container;

        this.tabLayout = tabLayout;

        this.viewPager = viewPager;

    }

    public abstract void setPresenter(@Nullable MediaListActivity.MultiSelectListener presenter);

}
