/*
 * Declares typed handles for the main camera screen's views, plus two data-binding variables: a
 * click handler and a view model. A concrete subclass supplies every view through the constructor
 * and implements the two setters. Callers then reach the views through the final fields instead of
 * looking them up by id. The view fields are fixed once construction finishes, while the two
 * bindable variables start empty and can change at any later time.
 */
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
 * Abstract because the setters for the bindable variables have no body here, so an instance can
 * only come from a concrete subclass that calls this constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvVideo;
    @NonNull
    public final LinearLayout brightSeekBarLayout;
    @NonNull
    public final MyVideoCameraView videoCameraView;
    @NonNull
    public final LinearLayout bottomLayout;
    /**
     * Neither final nor set by the constructor, so it holds null until setClickHandler gives it a
     * value, and code reading it must allow for that.
     */
    @Bindable
    public MainActivity.CaptureControls clickHandler;
    @NonNull
    public final TextView settingText;
    @NonNull
    public final FocusImageView focusView;
    @NonNull
    public final ImageView flashImage;
    @NonNull
    public final ImageView lightImage;
    @NonNull
    public final ImageView switchCameraImage;
    @NonNull
    public final LinearLayout mediaListLayout;
    @NonNull
    public final FrameLayout flashCover;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivAlbum;
    @NonNull
    public final ImageView shutterImage;
    @NonNull
    public final LinearLayout sidebarLayout;
    @NonNull
    public final TextView watermarkText;
    @NonNull
    public final ImageView secondShutterImage;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView puzzleText;
    @NonNull
    public final RelativeLayout titleTopLayout;
    /**
     * Like clickHandler, this starts as null and only gains a value through setViewModel.
     */
    @Bindable
    public MainViewModel viewModel;
    /**
     * watermarkPreview and watermarkView share a type, so only their names tell them apart when
     * assigning or reading them.
     */
    @NonNull
    public final WaterMarkView watermarkPreview;
    @NonNull
    public final WaterMarkView watermarkView;
    @NonNull
    public final VerticalSeekBar brightnessSeekBar;
    @NonNull
    public final TextView tvPhoto;

    /**
     * Parameters do not follow field order and many share a type, so a positional mix-up still
     * compiles. For example, tvVideo is the fifth view argument, and watermarkView is the 16th
     * while watermarkPreview is the last.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root,
                               LinearLayout brightSeekBarLayout,
                               ImageView flashImage,
                               ImageView lightImage,
                               ImageView switchCameraImage,
                               TextView tvVideo,
                               TextView settingText,
                               ImageView ivAlbum,
                               ImageView shutterImage,
                               LinearLayout bottomLayout,
                               TextView watermarkText,
                               MyVideoCameraView videoCameraView,
                               LinearLayout mediaListLayout,
                               TextView timeText,
                               FrameLayout flashCover,
                               FocusImageView focusView,
                               WaterMarkView watermarkView,
                               RelativeLayout titleTopLayout,
                               ConstraintLayout rootLayout,
                               ImageView secondShutterImage,
                               LinearLayout sidebarLayout,
                               VerticalSeekBar brightnessSeekBar,
                               TextView puzzleText,
                               TextView tvPhoto,
                               PreviewView previewView,
                               WaterMarkView watermarkPreview) {
        // Java requires the superclass call before any field is assigned. The base ViewDataBinding
        // receives the binding component, the root view and a fixed count.
        super(_bindingComponent, _root, 7);
        // Assignments follow field order, not parameter order, so when adding or removing a view,
        // check each line by name rather than by position.
        this.tvVideo = tvVideo;
        this.brightSeekBarLayout = brightSeekBarLayout;
        this.videoCameraView = videoCameraView;
        this.bottomLayout = bottomLayout;
        this.settingText = settingText;
        this.focusView = focusView;
        this.flashImage = flashImage;
        this.lightImage = lightImage;
        this.switchCameraImage = switchCameraImage;
        this.mediaListLayout = mediaListLayout;
        this.flashCover = flashCover;
        this.previewView = previewView;
        this.rootLayout = rootLayout;
        this.ivAlbum = ivAlbum;
        this.shutterImage = shutterImage;
        this.sidebarLayout = sidebarLayout;
        this.watermarkText = watermarkText;
        this.secondShutterImage = secondShutterImage;
        this.timeText = timeText;
        this.puzzleText = puzzleText;
        this.titleTopLayout = titleTopLayout;
        // watermarkPreview comes from the final parameter while watermarkView comes from the
        // middle of the list, which makes the two easy to swap by mistake.
        this.watermarkPreview = watermarkPreview;
        this.watermarkView = watermarkView;
        this.brightnessSeekBar = brightnessSeekBar;
        this.tvPhoto = tvPhoto;
    }

    public abstract void setClickHandler(@Nullable MainActivity.CaptureControls clickHandler);

    /**
     * Callers may invoke this at any time after construction, since the view fields are already
     * set, and null is an accepted argument.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
