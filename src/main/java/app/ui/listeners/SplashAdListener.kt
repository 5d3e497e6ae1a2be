/*
 * Sends the splash screen on to the main screen for every ad outcome, skip, success, failure or
 * click, and ignores only the show event.
 */
package app.ui.listeners

import ad.SplashAdCallback
import com.vallelia.watermark.camera.activity.SplashActivity

class SplashAdListener(val activity: SplashActivity) : SplashAdCallback {
    override fun onShow() {}

    override fun onSkip() {
        activity.jumpToMain()
    }

    override fun onSuccess() {
        activity.jumpToMain()
    }

    override fun onFailed() {
        activity.jumpToMain()
    }

    override fun onClick() {
        activity.jumpToMain()
    }
}
