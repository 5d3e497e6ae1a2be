package com.vallelia.watermark.camera.select

import android.view.View

/**
 * The picker's back arrow: closes it without a result.
 */
class NavigationClickListener(private val activity: ImageSelectActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ConfigSingleton.Provider.getInstance().config?.listener?.onCancel()
        activity.finish()
    }
}
