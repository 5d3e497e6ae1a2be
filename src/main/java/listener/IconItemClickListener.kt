package listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.watermark.camera.adapter.SelectIconListAdapter

/** A tap on an icon of the picker: its position goes to the adapter's click listener. */
class IconItemClickListener(
    private val adapter: SelectIconListAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION) adapter.clickListener?.onIconClick(position)
    }
}
