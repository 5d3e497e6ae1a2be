package listeners

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.vallelia.watermark.camera.fragment.WaterMarkDialogFragment
import com.xuanyuwhcm.bdsyap.R

/**
 * The chooser's hide button: no template is marked any more, the button turns blue and position -1
 * (no watermark) goes to the main screen's listener, which stores it.
 */
class HideClickListener(private val fragment: WaterMarkDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.adapter?.let {
            it.hideSelection = true
            it.notifyDataSetChanged()
        }
        (v as ImageView).imageTintList = ContextCompat.getColorStateList(v.context, R.color.blue)
        fragment.itemClickListener?.onItemSelected(-1)
    }
}
