package app.ui.listeners

import android.app.Activity
import app.watermark.DialogUtils

/**
 * The collage editor's "give up editing?" dialog. Like the app's other ConfirmListeners, the asked-for
 * work (leaving the editor without saving) is in onCancel, which the OK button calls; onConfirm, the
 * cancel button, only closes the dialog.
 */
class PuzzleEditListener(private val activity: Activity) : DialogUtils.ConfirmListener {
    override fun onConfirm() {
        DialogUtils.currentDialog?.dismiss()
        DialogUtils.currentDialog = null
    }

    override fun onCancel() {
        onConfirm()
        activity.finish()
    }
}
