/*
 * Reports the main-screen video ad's events to analytics and, once the ad is closed or fails,
 * shows the thumb-up dialog after a one-second delay.
 */
package app.ui.listeners

import android.util.Log
import api.ttfullvideo.FullVideo_API_TT
import com.dotools.umlibrary.UMPostUtils
import com.vallelia.watermark.camera.activity.MainActivity

class MainInteractionAdListener(val activity: MainActivity) : FullVideo_API_TT.TTFullVideoListener {
    override fun onObVideoBarClick() {
        UMPostUtils.onEvent(activity.applicationContext, "main_chaping_click")
    }

    override fun onObClose() {
        // Closing and error end in the same delayed dialog, so it appears whether or not the ad
        // was shown.
        activity.postDelayed({ activity.showThumbUpDialog() }, 1000)
    }

    override fun onError(code: Int, message: String) {
        UMPostUtils.onEvent(activity.applicationContext, "main_chaping_pullfailed")
        Log.e("MainInteractionError", "${message}--${code}")
        activity.postDelayed({ activity.showThumbUpDialog() }, 1000)
    }

    override fun onObShow() {
        UMPostUtils.onEvent(activity.applicationContext, "main_chaping_show")
    }

    override fun onSkippedVideo() {
        UMPostUtils.onEvent(activity.applicationContext, "main_chaping_skip")
    }

    override fun onVideoComplete() {}
}
