package listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.watermark.camera.adapter.WaterMarkAdapter

/** A tap on a template of the chooser: it becomes the marked one and is reported as picked. */
class ItemSelectClickListener(
    private val adapter: WaterMarkAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        adapter.selectedPosition = position
        adapter.hideSelection = false
        adapter.notifyDataSetChanged()
        adapter.itemClickListener?.onItemSelected(position)
    }
}
