package listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.watermark.camera.adapter.WaterMarkAdapter

/** A tap on the marked template's badge: the template is to be edited. */
class ItemEditClickListener(
    private val adapter: WaterMarkAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION) adapter.itemClickListener?.onItemDelete(position)
    }
}
