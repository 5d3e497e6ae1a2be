/*
 * Receives CameraX's in-memory capture result on the main executor and turns success into a 300 ms
 * flash effect, with the flash cover fading from half to full opacity. Saving starts only when
 * that animation ends, in CaptureAnimationListener. On failure it clears the activity's capturing
 * flag so the shutter responds again, and shows a toast.
 */
package com.vallelia.watermark.camera.activity

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy

class CaptureCallback(val activity: MainActivity,
                      private val savePath: String,
                      private val isFrontCamera: Boolean): ImageCapture.OnImageCapturedCallback() {

    override fun onCaptureSuccess(imageProxy: ImageProxy) {
        val anim = AlphaAnimation(0.5f, 1.0f)
        anim.setAnimationListener(CaptureAnimationListener(activity, savePath, imageProxy, isFrontCamera))

        anim.setDuration(300)
        anim.repeatCount = 0
        anim.repeatMode = Animation.REVERSE
        activity.mainBinding.flashCover.startAnimation(anim)
    }

    override fun onError(exception: ImageCaptureException) {
        activity.capturing = false
        exception.printStackTrace()
        Toast.makeText(activity.applicationContext, "拍照失败了 请重试", Toast.LENGTH_SHORT).show()
    }
}
