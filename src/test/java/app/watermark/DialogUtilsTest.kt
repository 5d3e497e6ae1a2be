package app.watermark

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.xuanyuwhcm.bdsyap.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogUtilsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val calls = ArrayList<String>()

    @After
    fun closeTheDialog() { // DialogUtils keeps it in a static field, which outlives this test's activity
        DialogUtils.currentDialog?.dismiss()
        DialogUtils.currentDialog = null
    }

    private fun showInput(text: String?) = DialogUtils.showInputDialog(activity, "名称", text, "确定", "取消",
        object : DialogUtils.InputDialogListener {
            override fun onConfirm(input: String) { calls.add("confirm:$input") }
            override fun onCancel() { calls.add("cancel") }
        })

    @Test
    fun inputDialogHandsOnTheTypedTextEvenEmptyAndCloses() {
        showInput("旧名")
        val dialog = DialogUtils.currentDialog!!
        dialog.findViewById<EditText>(R.id.dialog_edit_text).setText("新名")
        dialog.findViewById<TextView>(R.id.dialog_edit_ok).performClick()
        assertFalse(dialog.isShowing)

        showInput(null)
        val second = DialogUtils.currentDialog!!
        assertEquals("输入名称", second.findViewById<EditText>(R.id.dialog_edit_text).hint.toString())
        second.findViewById<ImageView>(R.id.dialog_edit_delete).performClick()
        second.findViewById<TextView>(R.id.dialog_edit_ok).performClick()

        showInput("x")
        DialogUtils.currentDialog!!.findViewById<TextView>(R.id.dialog_edit_no).performClick()
        assertEquals(listOf("confirm:新名", "confirm:", "cancel"), calls)
    }

    @Test
    fun messageDialogOkRunsTheListenersActionAndCancelOnlyCloses() {
        val listener = object : DialogUtils.ConfirmListener {
            // As the app's delete callbacks: onCancel does the work, onConfirm only closes.
            override fun onConfirm() { calls.add("close") }
            override fun onCancel() { calls.add("act") }
        }
        DialogUtils.showMessageDialog(activity, "提示", "删除？", "确定", "取消", listener)
        val dialog = DialogUtils.currentDialog!!
        assertEquals("删除？", dialog.findViewById<TextView>(R.id.dialog_message).text.toString())
        dialog.findViewById<TextView>(R.id.dialog_ok).performClick()
        dialog.findViewById<TextView>(R.id.dialog_no).performClick()
        assertEquals(listOf("act", "close"), calls)
    }
}
