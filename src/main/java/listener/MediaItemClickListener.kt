package listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.watermark.camera.adapter.MediaListAdapter

/**
 * A tap on a media row. In select mode it checks or unchecks the row (the adapter keeps the checked
 * positions and paths); otherwise it hands the item to the adapter's click listener.
 */
class MediaItemClickListener(
    private val adapter: MediaListAdapter,
    private val holder: MediaListAdapter.ImgViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        val media = holder.binding.media ?: return
        val position = holder.bindingAdapterPosition
        if (!adapter.selectMode) {
            adapter.clickListener?.onMediaClick(view, media)
            return
        }
        if (position == RecyclerView.NO_POSITION) return
        media.isSelected = !media.isSelected
        if (media.isSelected) {
            adapter.checkedItems.add(position)
            adapter.selectedData.add(media.path!!)
        } else {
            adapter.checkedItems.remove(position)
            adapter.selectedData.remove(media.path!!)
        }
        adapter.notifyItemChanged(position)
    }
}
