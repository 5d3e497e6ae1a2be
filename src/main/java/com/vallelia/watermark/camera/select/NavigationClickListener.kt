package v3

import android.view.View
import com.vallelia.watermark.camera.select.ConfigSingleton
import com.vallelia.watermark.camera.select.ImageSelectActivity

/**
 * The picker's back arrow: closes it without a result.
 */
class NavigationClickListener(private val activity: ImageSelectActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ConfigSingleton.Provider.getInstance().config?.listener?.onCancel()
        activity.finish()
    }
}
