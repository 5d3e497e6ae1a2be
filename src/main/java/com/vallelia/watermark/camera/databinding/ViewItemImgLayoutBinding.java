/*
 * Abstract binding base for a media thumbnail cell: it exposes the image and video-time views and
 * a bindable MediaBean, which the subclass's setMedia assigns and observes.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vallelia.watermark.camera.bean.MediaBean;

public abstract class ViewItemImgLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView videoTime;

    public final static int defaultIndex = 0;

    @Bindable
    public MediaBean media;

    public ViewItemImgLayoutBinding(Object _bindingComponent, View _root, ImageView image, TextView videoTime) {
        // The 1 reserves one observer slot, which the subclass uses to watch the media bean for
        // changes.
        super(_bindingComponent, _root, 1);
        this.image = image;
        this.videoTime = videoTime;
    }


    public abstract void setMedia(@Nullable MediaBean media);


}
