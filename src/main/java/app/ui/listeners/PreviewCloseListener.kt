package app.ui.listeners

import android.app.Activity
import android.view.View

/** The preview's toolbar arrow: closes the preview. */
class PreviewCloseListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
