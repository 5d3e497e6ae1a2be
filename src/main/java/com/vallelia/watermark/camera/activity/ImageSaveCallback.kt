package com.vallelia.watermark.camera.activity

import androidx.activity.a
import androidx.camera.core.ImageProxy
import main.f_2
import p0.i_2
import utils.ImageSaveUtils

class ImageSaveCallback(private val imageProxy: ImageProxy, private val activity: MainActivity, private val path: String): ImageSaveUtils.SaveCallback {

    override fun onFailed() {
        // Clearing capturing lets the shutter accept taps again after a failed save.
        activity.capturing = false
        activity.postDelayed(a(activity, 1), 0L)
    }

    override fun onSuccess() {
        activity.postDelayed(f_2(imageProxy, activity, path), 0L)
        activity.postDelayed(i_2(activity, path, 1), 500L)
    }
}
