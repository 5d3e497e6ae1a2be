package com.vallelia.watermark.camera.activity

import android.annotation.SuppressLint
import android.view.animation.Animation
import androidx.camera.core.ImageProxy
import app.watermark.DialogUtils
import androidx.lifecycle.lifecycleScope
import app.watermark.saveWatermark
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CaptureAnimationListener(
                               val activity: MainActivity,
                               private val path: String,
                               private val imageProxy: ImageProxy,
                               private val isFrontCamera: Boolean): Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    @SuppressLint("UnsafeOptInUsageError")
    override fun onAnimationEnd(animation: Animation) {
        DialogUtils.showWaitDialog(activity, "正在处理中...")
        activity.mainBinding.flashCover.clearAnimation()
        activity.lifecycleScope.launch(Dispatchers.IO) { saveWatermark(imageProxy.image!!,
            isFrontCamera,
            imageProxy.imageInfo.rotationDegrees,
            activity.mainBinding.watermarkPreview.getBitmap(),
            activity.mainBinding.watermarkPreview.rotation,
            path, ImageSaveCallback(imageProxy, activity, path)) }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
