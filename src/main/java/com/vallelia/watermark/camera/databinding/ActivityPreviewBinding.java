/*
 * Declares the preview screen's binding: six view references plus a bindable
 * PreviewActivity.PreviewClickHandler. The concrete subclass sets and reacts to that handler.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.vallelia.watermark.camera.activity.PreviewActivity;

public abstract class ActivityPreviewBinding extends ViewDataBinding {

    @NonNull
    public final TextView deleteButton;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView shareButton;

    /**
     * The subclass reads this handler at click time, so it may be swapped without rebinding.
     */
    @Bindable
    public PreviewActivity.PreviewClickHandler mHandler;

    public ActivityPreviewBinding(Object _bindingComponent, View _root
        , TextView deleteButton, PhotoView photoView, ImageView playButton, TextView titleView, Toolbar toolbar, TextView shareButton) {
        // The final argument of 0 tells ViewDataBinding that this layout observes no fields.
        super(_bindingComponent, _root, 0);
        this.deleteButton = deleteButton;
        this.photoView = photoView;
        this.playButton = playButton;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.shareButton = shareButton;
    }

    /**
     * Implemented by the subclass, which stores the handler and raises property id 2.
     */
    public abstract void setHandler(@Nullable PreviewActivity.PreviewClickHandler handler);
}
