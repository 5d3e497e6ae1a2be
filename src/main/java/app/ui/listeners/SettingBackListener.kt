package app.ui.listeners

import android.app.Activity
import android.view.View

/**
 * The settings toolbar's back arrow: closes the settings.
 */
class SettingBackListener(val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
