/*
 * Maps the full-screen video ad's callbacks onto its host activity: most report an analytics
 * event, showing dismisses the loading dialog, and closing or an error finishes the activity.
 */
package app.ui.listeners

import android.util.Log
import api.ttfullvideo.FullVideo_API_TT
import com.dotools.umlibrary.UMPostUtils
import com.vallelia.watermark.camera.activity.FullVideoActivity

class FullVideoAdListener(val activity: FullVideoActivity) : FullVideo_API_TT.TTFullVideoListener {
    override fun onObVideoBarClick() {
        UMPostUtils.onEvent(activity.applicationContext, "fullscreen_chaping_click")
    }

    override fun onObClose() {
        activity.finish()
    }

    /**
     * An error finishes the activity the same way a closed ad does, so a failed load also leaves
     * the ad screen.
     */
    override fun onError(code: Int, message: String) {
        UMPostUtils.onEvent(activity.applicationContext, "fullscreen_chaping_pullfailed")
        Log.e("FullVideoError", "${message}--${code}")
        activity.finish()
    }

    override fun onObShow() {
        activity.progressDialog?.dismiss()
        UMPostUtils.onEvent(activity.applicationContext, "fullscreen_chaping_show")
    }

    override fun onSkippedVideo() {
        UMPostUtils.onEvent(activity.applicationContext, "fullscreen_chaping_skip")
    }

    override fun onVideoComplete() {}
}
