package listeners

import com.vallelia.watermark.camera.adapter.WaterMarkAdapter
import com.vallelia.watermark.camera.fragment.WaterMarkDialogFragment

/** The chooser's rows report a pick or an edit here; they go on to the listener the main screen set. */
class AdapterItemClickListener(private val fragment: WaterMarkDialogFragment) : WaterMarkAdapter.WaterMarkItemListener {
    override fun onItemSelected(position: Int) {
        fragment.itemClickListener?.onItemSelected(position)
    }

    override fun onItemDelete(position: Int) {
        fragment.itemClickListener?.onItemDelete(position)
    }
}
