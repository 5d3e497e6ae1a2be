package app.ui.listeners

import com.vallelia.watermark.camera.activity.SplashActivity

/** Counts the splash's skip button down once a second, "跳过N", and goes on to the main screen at 0. */
class SplashCountdownTask(val activity: SplashActivity) : Runnable {
    override fun run() {
        if (activity.countdownSeconds <= 0) {
            activity.jumpToMain()
            return
        }
        activity.skipView?.text = "跳过${activity.countdownSeconds}"
        activity.countdownSeconds--
        activity.handler.postDelayed(this, 1000)
    }
}
