/*
 * Passes the adapter's selection-done signal on to the activity's confirmSelection.
 */
package com.vallelia.watermark.camera.select

 class ActivitySelectionCallback (private val activity: ImageSelectActivity) : ImageSelectListAdapter.SelectionCallback {
    override fun onSelectionDone() {
        activity.confirmSelection()
    }

}
