/*
 * Redraws the main screen's watermark view and its preview whenever the watermark dialog is
 * dismissed.
 */
package com.vallelia.watermark.camera.activity

import com.vallelia.watermark.camera.fragment.WaterMarkDialogFragment

class WaterMarkDismissListener(private val activity: MainActivity) : WaterMarkDialogFragment.WaterMarkDismissListener {

    override fun onDismiss() {
        activity.binding.watermarkView.refresh();
        activity.binding.watermarkPreview.refresh();
    }

}
