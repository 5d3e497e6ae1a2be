/*
 * Hands the current gallery item's path and kind to ShareHelper.
 */
package listener

import android.view.View
import app.watermark.ShareHelper
import com.vallelia.watermark.camera.fragment.GalleryDialogFragment

/** Shares the item the gallery shows. */
class ShareClickListener(private val fragment: GalleryDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A missing list or an out-of-range index ends the click quietly.
        val media = fragment.mediaList?.getOrNull(fragment.currentIndex) ?: return
        // path!! throws when the item has no path.
        ShareHelper.shareMedia(fragment.requireActivity(), arrayOf(media.path!!), media.isVideo)
    }
}
