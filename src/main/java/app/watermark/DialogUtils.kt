/*
 * Builds and shows the app's custom AlertDialogs: a text input dialog, a message dialog with
 * confirm and cancel buttons, and a wait dialog. Each is inflated from its own layout with the
 * DialogStyle theme. Every show method stores the new dialog in currentDialog and then calls
 * showCentered, which sizes the window to its content, centers it, applies DialogAnimStyle and
 * shows it. Button clicks reach the caller's ConfirmListener or InputDialogListener through
 * click-listener objects. None of the dialogs can be closed by back press or outside touch, so
 * they close only when code dismisses them.
 */
package app.watermark

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.xuanyuwhcm.bdsyap.R

object DialogUtils {
    /**
     * Holds only the most recently created dialog. A new show call overwrites it without
     * dismissing the previous one, so dismissing currentDialog reaches only the latest.
     */
    var currentDialog: AlertDialog? = null

    interface ConfirmListener {
        /**
         * 确认
         */
        fun onConfirm()

        /**
         * 取消
         */
        fun onCancel()
    }

    interface InputDialogListener {
        /**
         * 输入框确认
         */
        fun onConfirm(input: String)
        fun onCancel()
    }

    /**
     * Must run after currentDialog is assigned, as every show method does; the !! operators throw
     * on a null dialog or window.
     */
    fun showCentered() {
        val params: WindowManager.LayoutParams = currentDialog!!.window!!.attributes
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        params.windowAnimations = R.style.DialogAnimStyle
        //设置属性
        currentDialog!!.window!!.attributes = params
        currentDialog!!.show()
    }

    @JvmStatic
    fun showInputDialog(
        context: Context,
        title: String,
        text: String?,
        okText: String,
        noText: String,
        listener: InputDialogListener
    ) {
        val builder = AlertDialog.Builder(context, R.style.DialogStyle)
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_water_mark_edit_layout, null, false)
        val dialogTitle = dialogView.findViewById<TextView>(R.id.dialog_edit_title)
        val dialogInput = dialogView.findViewById<EditText>(R.id.dialog_edit_text)
        val dialogOk = dialogView.findViewById<TextView>(R.id.dialog_edit_ok)
        val dialogNo = dialogView.findViewById<TextView>(R.id.dialog_edit_no)
        val dialogDelete = dialogView.findViewById<ImageView>(R.id.dialog_edit_delete)
        dialogTitle.text = title
        // Non-null text, even an empty string, prefills the field. Null leaves the field empty and
        // shows a hint built from the title.
        if (text != null) {
            dialogInput.setText(text)
        } else {
            dialogInput.hint = "输入$title"
        }
        dialogOk.text = okText
        dialogNo.text = noText
        dialogOk.setOnClickListener(EditOkClickListener(listener, dialogInput))
        dialogNo.setOnClickListener(EditNoClickListener(listener))
        // The delete icon only clears the field and does not notify the listener.
        dialogDelete.setOnClickListener { dialogInput.setText("") }
        currentDialog =
            builder.setView(dialogView).create()
        currentDialog?.setCanceledOnTouchOutside(false)
        currentDialog?.setCancelable(false)
        showCentered()
        try {
            // 延迟获取焦点并弹出软键盘
            dialogInput.postDelayed(
                {
                    dialogInput.requestFocus()
                    if (text != null) {
                        dialogInput.setSelection(text.length)
                    }
                    val imm = dialogInput.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(dialogInput, InputMethodManager.SHOW_IMPLICIT)
                },
                300
            )
        } catch (_: Exception) {
        }
    }

    /**
     * 显示按钮确认对话框
     */
    @JvmStatic
    fun showMessageDialog(
        context: Context,
        title: String,
        message: String,
        okText: String,
        noText: String,
        listener: ConfirmListener
    ) {
        val builder = AlertDialog.Builder(context, R.style.DialogStyle)
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_msg_layout, null, false)
        val dialogTitle = dialogView.findViewById<TextView>(R.id.dialog_title)
        val dialogOk = dialogView.findViewById<TextView>(R.id.dialog_ok)
        val dialogNo = dialogView.findViewById<TextView>(R.id.dialog_no)
        val dialogMessage = dialogView.findViewById<TextView>(R.id.dialog_message)
        dialogTitle.text = title
        dialogMessage.text = message
        dialogOk.text = okText
        // An empty noText hides the second button with INVISIBLE, so it keeps its space in the
        // layout and its click listener stays attached.
        if (noText != "") {
            dialogNo.text = noText
        } else {
            dialogNo.visibility = View.INVISIBLE
        }
        dialogOk.setOnClickListener(MessageOkClickListener(listener))
        dialogNo.setOnClickListener(MessageNoClickListener(listener))
        currentDialog =
            builder.setView(dialogView).create()
        currentDialog!!.setCanceledOnTouchOutside(false)
        currentDialog!!.setCancelable(false)
        showCentered()
    }

    /**
     * This dialog has no buttons and the user cannot cancel it, so the caller must dismiss
     * currentDialog when the work ends.
     */
    fun showWaitDialog(context: Context, message: String) {
        val builder = AlertDialog.Builder(context, R.style.DialogStyle)
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_wait_layout, null, false)
        val dialogMessage = dialogView.findViewById<TextView>(R.id.wait_text)
        dialogMessage.text = message
        currentDialog =
            builder.setView(dialogView).create()
        currentDialog!!.setCanceledOnTouchOutside(false)
        currentDialog!!.setCancelable(false)
        showCentered()
    }
}
