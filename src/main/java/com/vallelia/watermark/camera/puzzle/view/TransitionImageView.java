package com.vallelia.watermark.camera.puzzle.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view behind a collage (PhotoLayout's background).
 */
public class TransitionImageView extends AppCompatImageView {

    public TransitionImageView(Context context) {
        super(context);
    }
}
