package com.vallelia.watermark.camera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vallelia.watermark.camera.activity.MainActivity;
import com.vallelia.watermark.camera.view.FocusImageView;
import com.vallelia.watermark.camera.view.MyVideoCameraView;
import com.vallelia.watermark.camera.view.watermark.WaterMarkView;
import com.vallelia.watermark.camera.viewmodel.MainViewModel;
import com.lukelorusso.verticalseekbar.VerticalSeekBar;

/**
 * Holds main camera screen views fixed at construction, plus two bindable variables that are
 * assigned later through the abstract setters.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressText;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final MyVideoCameraView cameraView;
    @NonNull
    public final LinearLayout controlLayout;
    /**
     * Not final. It is set through setClickHandler and may stay null until then.
     */
    @Bindable
    public MainActivity.CaptureControls clickHandler;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final FocusImageView focusView;
    @NonNull
    public final ImageView flashImage;
    @NonNull
    public final ImageView galleryImage;
    @NonNull
    public final ImageView levelImage;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final FrameLayout previewContainer;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView settingsImage;
    @NonNull
    public final ImageView shutterImage;
    @NonNull
    public final LinearLayout sidebarLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView switchImage;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout toolbarLayout;
    /**
     * Not final. It is set through setViewModel and may be null before the screen assigns it.
     */
    @Bindable
    public MainViewModel viewModel;
    @NonNull
    public final WaterMarkView watermarkPreview;
    @NonNull
    public final WaterMarkView watermarkView;
    @NonNull
    public final VerticalSeekBar zoomSeekBar;
    @NonNull
    public final TextView zoomText;

    /**
     * Parameters do not follow field order and many share a type, so a positional mix-up still
     * compiles. For example, addressText is the fifth view argument, and watermarkView is the 16th
     * while watermarkPreview is the last.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root,
                               LinearLayout bottomLayout,
                               ImageView flashImage,
                               ImageView galleryImage,
                               ImageView levelImage,
                               TextView addressText,
                               TextView dateText,
                               ImageView settingsImage,
                               ImageView shutterImage,
                               LinearLayout controlLayout,
                               TextView statusText,
                               MyVideoCameraView cameraView,
                               LinearLayout optionsLayout,
                               TextView timeText,
                               FrameLayout previewContainer,
                               FocusImageView focusView,
                               WaterMarkView watermarkView,
                               RelativeLayout toolbarLayout,
                               ConstraintLayout rootLayout,
                               ImageView switchImage,
                               LinearLayout sidebarLayout,
                               VerticalSeekBar zoomSeekBar,
                               TextView titleText,
                               TextView zoomText,
                               PreviewView previewView,
                               WaterMarkView watermarkPreview) {
        // The 7 is the number of observable-field slots ViewDataBinding allocates. A subclass
        // registering observers at an index of 7 or higher would have no slot.
        super(_bindingComponent, _root, 7);
        this.addressText = addressText;
        this.bottomLayout = bottomLayout;
        this.cameraView = cameraView;
        this.controlLayout = controlLayout;
        this.dateText = dateText;
        this.focusView = focusView;
        this.flashImage = flashImage;
        this.galleryImage = galleryImage;
        this.levelImage = levelImage;
        this.optionsLayout = optionsLayout;
        this.previewContainer = previewContainer;
        this.previewView = previewView;
        this.rootLayout = rootLayout;
        this.settingsImage = settingsImage;
        this.shutterImage = shutterImage;
        this.sidebarLayout = sidebarLayout;
        this.statusText = statusText;
        this.switchImage = switchImage;
        this.timeText = timeText;
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
        this.watermarkPreview = watermarkPreview;
        this.watermarkView = watermarkView;
        this.zoomSeekBar = zoomSeekBar;
        this.zoomText = zoomText;
    }

    /**
     * Accepts null, so binding expressions that read clickHandler must cope with it being absent.
     */
    public abstract void setClickHandler(@Nullable MainActivity.CaptureControls clickHandler);

    public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
