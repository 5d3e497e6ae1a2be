/*
 * Finishes a photo capture when the flash-cover fade ends. It shows a wait dialog and reads the
 * watermark overlay bitmap and its rotation. It then passes the captured frame, front-camera flag,
 * sensor rotation, overlay and file path to saveWatermark on the IO dispatcher. The ImageProxy
 * stays open across this hand-off, because ImageSaveCallback closes it only after the save reports
 * success or failure.
 */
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
        // The watermark view is drawn here, on the main thread; only the save runs in the background.
        val mark = activity.mainBinding.watermarkPreview.getBitmap()
        val markRotation = activity.mainBinding.watermarkPreview.rotation
        activity.lifecycleScope.launch(Dispatchers.IO) { saveWatermark(imageProxy.image!!,
            isFrontCamera,
            imageProxy.imageInfo.rotationDegrees,
            mark,
            markRotation,
            path, ImageSaveCallback(imageProxy, activity, path)) }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
