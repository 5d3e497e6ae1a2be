/*
 * Compares the number of picks with the config's minCount before the activity confirms the
 * selection.
 */
package com.vallelia.watermark.camera.select

import android.view.View
import android.widget.Toast
import com.xuanyuwhcm.bdsyap.R

/**
 * The picker's OK: returns the picks, or refuses fewer than the config's minimum.
 */
class OkClickListener(private val activity: ImageSelectActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // With no adapter set yet, the tap does nothing.
        val adapter = activity.adapter ?: return
        val minCount = ConfigSingleton.Provider.getInstance().config!!.minCount
        // With minCount 2 and one pick, the toast shows.
        if (adapter.selectedPositions.size < minCount) {
            Toast.makeText(activity, activity.getString(R.string.img_select_min, minCount), Toast.LENGTH_SHORT).show()
            return
        }
        activity.confirmSelection()
    }
}
