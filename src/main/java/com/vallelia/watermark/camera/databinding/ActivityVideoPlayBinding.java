/*
 * Holds the video player screen's PlayerView and back button. The layout declares no bindable
 * variables, and the concrete subclass fills these fields.
 */
package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ImageView backButton;

    public ActivityVideoPlayBinding(Object _bindingComponent, View _root
        , PlayerView playerView, ImageView backButton) {
        // The 0 means the layout observes no fields.
        super(_bindingComponent, _root, 0);
        this.playerView = playerView;
        this.backButton = backButton;
    }

}
