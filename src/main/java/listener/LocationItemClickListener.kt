package listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.watermark.camera.adapter.ListLocationAdapter

/** A tap on a place of the list: its position goes to the adapter's click listener. */
class LocationItemClickListener(
    private val adapter: ListLocationAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION) adapter.clickListener?.onLocationClick(position)
    }
}
