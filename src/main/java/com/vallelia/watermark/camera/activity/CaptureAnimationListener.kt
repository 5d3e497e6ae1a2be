package com.vallelia.watermark.camera.activity

import android.annotation.SuppressLint
import android.view.animation.Animation
import androidx.camera.core.ImageProxy
import app.watermark.DialogUtils
import utils.ImageSaveUtils

class CaptureAnimationListener(
                               val activity: MainActivity,
                               private val path: String,
                               private val imageProxy: ImageProxy,
                               private val isFrontCamera: Boolean): Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    @SuppressLint("UnsafeOptInUsageError")
    override fun onAnimationEnd(animation: Animation) {
        DialogUtils.showLoading(activity, "正在处理中...")
        activity.mainBinding.flashCover.clearAnimation()
        ImageSaveUtils.saveImage(imageProxy.image!!,
            isFrontCamera,
            imageProxy.imageInfo.rotationDegrees,
            activity.mainBinding.photoWaterMarkView.bitmap,
            activity.mainBinding.photoWaterMarkView.rotation,
            path, ImageSaveCallback(imageProxy, activity, path))
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
