package app.ui.listeners

import com.vallelia.watermark.camera.activity.SplashActivity

/** The splash's delayed step: goes on to the main screen. */
class SplashInitTask(val activity: SplashActivity) : Runnable {
    override fun run() {
        activity.jumpToMain()
    }
}
