/*
 * Handles the result of the watermark save by posting work through the activity. Either way the
 * ImageProxy is closed and UiTask(activity, 1) runs. Failure also clears capturing and shows a
 * toast, while success clears capturing, calls mediaSaved and opens the preview 500 ms later.
 */
package com.vallelia.watermark.camera.activity

import android.widget.Toast
import androidx.camera.core.ImageProxy
import app.ui.UiTask
import app.watermark.BitmapUtils

class ImageSaveCallback(private val imageProxy: ImageProxy, private val activity: MainActivity, private val path: String): BitmapUtils.BitmapSaveListener {

    override fun onError() {
        activity.capturing = false
        activity.postDelayed({
            imageProxy.close()
            UiTask(activity, 1).run()
            Toast.makeText(activity.applicationContext, "保存失败了 请重试", Toast.LENGTH_SHORT).show()
        }, 0L)
    }

    override fun onSuccess() {
        activity.postDelayed({
            imageProxy.close()
            UiTask(activity, 1).run()
            activity.capturing = false
            activity.mediaSaved(path)
        }, 0L)
        activity.postDelayed({ activity.openPreview(path, false) }, 500L)
    }
}
