package listener

import android.view.View
import com.vallelia.watermark.camera.fragment.GalleryDialogFragment

/** The gallery's toolbar arrow: closes the gallery, whose dismiss listener then reports changes. */
class GalleryBackListener(private val fragment: GalleryDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
