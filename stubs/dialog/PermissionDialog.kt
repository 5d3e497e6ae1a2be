// Stand-in for the permission helper library (com.tools.permissions.library), which no registry serves;
// the dialog that explains why the permissions are needed before they are asked for again.
package dialog

import android.app.AlertDialog
import android.content.Context

/** Shows [message]; its one button calls [listener]'s onConfirm. */
class PermissionDialog(context: Context, message: String, private val listener: Listener) {
    val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle("权限申请")
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton("去授权") { _, _ -> listener.onConfirm() }
        .create()

    fun show() = dialog.show()

    interface Listener {
        fun onConfirm()
    }
}
