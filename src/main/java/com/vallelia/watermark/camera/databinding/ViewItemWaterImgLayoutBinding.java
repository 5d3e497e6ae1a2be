/*
 * Abstract binding for an image cell with a badge that carries two bindable values: iconRes for
 * the image and hidden for the badge. Both are set through abstract setters that the subclass
 * implements.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xuanyuwhcm.bdsyap.R;

public abstract class ViewItemWaterImgLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView badge;
    @NonNull
    public final ImageView image;

    public final static int defaultIndex = 0;

    @Bindable
    public Integer iconRes;
    @Bindable
    public Boolean hidden;

    public ViewItemWaterImgLayoutBinding(Object _bindingComponent, View _root, ImageView image, ImageView badge) {
        super(_bindingComponent, _root, 0);
        // The constructor receives the image before the badge, so callers must pass them in that
        // order.
        this.badge = badge;
        this.image = image;
    }

    public abstract void setHidden(@Nullable Boolean hidden);

    public abstract void setIconRes(@Nullable Integer iconRes);

    @NonNull
    public static ViewItemWaterImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates the layout through DataBindingUtil, which picks the concrete binding class;
        // attachToRoot has the usual LayoutInflater meaning.
        return DataBindingUtil.inflate(inflater, R.layout.view_item_water_img_layout, root, attachToRoot);
    }

}
