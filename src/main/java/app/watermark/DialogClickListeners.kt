package app.watermark

import android.view.View
import android.widget.EditText

/** The input dialog's OK: hands on the text as typed (an empty text too) and closes the dialog. */
class EditOkClickListener(
    private val listener: DialogUtils.InputDialogListener,
    private val input: EditText
) : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogUtils.currentDialog?.dismiss()
        DialogUtils.currentDialog = null
        listener.onConfirm(input.text.toString())
    }
}

/** The input dialog's cancel: closes the dialog and tells the listener. */
class EditNoClickListener(private val listener: DialogUtils.InputDialogListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogUtils.currentDialog?.dismiss()
        DialogUtils.currentDialog = null
        listener.onCancel()
    }
}

/**
 * The message dialog's OK button. The app's ConfirmListeners (the delete callbacks) do the asked-for
 * work in onCancel and only close the dialog in onConfirm, so OK hands on to onCancel; they close
 * the dialog themselves.
 */
class MessageOkClickListener(private val listener: DialogUtils.ConfirmListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.onCancel()
    }
}

/** The message dialog's cancel button: onConfirm, which only closes the dialog. */
class MessageNoClickListener(private val listener: DialogUtils.ConfirmListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.onConfirm()
    }
}
