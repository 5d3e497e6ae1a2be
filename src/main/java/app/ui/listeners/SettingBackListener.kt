package app.ui.listeners

import android.app.Activity
import android.view.View

/** A screen's toolbar back arrow: closes the screen. */
class SettingBackListener(val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

typealias MediaListBackListener = SettingBackListener

typealias PreviewCloseListener = SettingBackListener
