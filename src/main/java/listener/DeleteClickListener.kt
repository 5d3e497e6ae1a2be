/*
 * Shows a confirmation dialog before the gallery deletes anything.
 */
package listener

import android.view.View
import app.watermark.DialogUtils
import com.vallelia.watermark.camera.fragment.GalleryDialogFragment
import com.xuanyuwhcm.bdsyap.R

/** Asks before deleting the item the gallery shows; GalleryDialogFragment.DeleteCallback deletes it. */
class DeleteClickListener(private val fragment: GalleryDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireContext throws IllegalStateException when the fragment is not attached, so a
        // click after detach fails here.
        val context = fragment.requireContext()
        // Passes the title, message, OK and cancel strings in that order, with a DeleteCallback
        // bound to this fragment.
        DialogUtils.showMessageDialog(
            context, context.getString(R.string.dialog_delete_hint), context.getString(R.string.dialog_delete_msg),
            context.getString(R.string.ok), context.getString(R.string.cancel),
            GalleryDialogFragment.DeleteCallback(fragment)
        )
    }
}
