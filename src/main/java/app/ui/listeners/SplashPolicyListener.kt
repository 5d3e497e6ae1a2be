/*
 * Handles the splash privacy-policy choice: agreeing stores that the first launch is over, reports
 * the grant, initialises SDKs and then loads the ad; refusing reports the refusal and calls
 * onKillProcess.
 */
package app.ui.listeners

import android.content.Context
import com.dotools.umlibrary.UMPostUtils
import com.vallelia.watermark.camera.MyApplication
import com.vallelia.watermark.camera.activity.SplashActivity
import policy.PolicyHelper

class SplashPolicyListener(val activity: SplashActivity) : PolicyHelper.Callback {
    override fun onAgree() {
        // apply() writes the flag in the background without blocking this callback.
        activity.applicationContext.getSharedPreferences("tools_config", Context.MODE_PRIVATE).edit()
            .putBoolean("is_first", false).apply()
        UMPostUtils.submitPolicyGrant(activity.applicationContext, true)
        (activity.application as MyApplication).initSdks()
        activity.loadAd()
    }

    override fun onDisagree() {
        UMPostUtils.submitPolicyGrant(activity.applicationContext, false)
        UMPostUtils.onKillProcess(activity.applicationContext)
    }
}
