/*
 * Declares the settings screen's binding: three clickable row layouts, an image, the toolbar, the
 * version text and a bindable SettingActivity.SettingClickHandler, with the handler set by the
 * concrete subclass.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vallelia.watermark.camera.activity.SettingActivity;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout agreementLayout;

    @NonNull
    public final ImageView appWallImage;

    @NonNull
    public final RelativeLayout feedbackLayout;

    @NonNull
    public final RelativeLayout privacyLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView versionText;

    /**
     * The subclass reads this handler only when a click arrives.
     */
    @Bindable
    public SettingActivity.SettingClickHandler mHandler;

    public ActivitySettingBinding(Object _bindingComponent, View _root
        , RelativeLayout agreementLayout, ImageView appWallImage, RelativeLayout feedbackLayout, RelativeLayout privacyLayout, Toolbar toolbar, TextView versionText) {
        // The 0 means the layout observes no fields.
        super(_bindingComponent, _root, 0);
        this.agreementLayout = agreementLayout;
        this.appWallImage = appWallImage;
        this.feedbackLayout = feedbackLayout;
        this.privacyLayout = privacyLayout;
        this.toolbar = toolbar;
        this.versionText = versionText;
    }

    /**
     * The subclass stores the handler and raises property id 2.
     */
    public abstract void setHandler(@Nullable SettingActivity.SettingClickHandler handler);
}
