package app.ui.listeners

import android.app.Activity
import android.view.View

/** The media list's toolbar arrow: closes the list. */
class MediaListBackListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
