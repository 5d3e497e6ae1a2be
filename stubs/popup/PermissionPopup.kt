// Stand-in for the permission helper library (com.tools.permissions.library), which no registry serves;
// the popup at the top of the screen that says why a permission is asked for.
package popup

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

class PermissionPopup {
    var popupWindow: PopupWindow? = null

    fun show(activity: Activity, text: String) {
        popupWindow?.dismiss()
        val view = TextView(activity).apply {
            this.text = text
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#CC333333"))
            setPadding(32, 32, 32, 32)
        }
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val decor = activity.window.decorView
        decor.post { if (!activity.isFinishing) popupWindow?.showAtLocation(decor, Gravity.TOP, 0, 0) }
    }

    companion object {
        var instance: PermissionPopup? = null
    }
}
