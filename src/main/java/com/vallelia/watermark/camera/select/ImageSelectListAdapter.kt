/*
 * Shows MediaData items as 200-pixel Glide thumbnails in a RecyclerView and numbers the checked
 * ones. Selection state lives in two places. Each item's isChecked flag decides whether its badge
 * shows. selectedPositions gives the badge number and the order of getSelectedItems. Clicks go to
 * an ItemClickListener built with this adapter and the bound holder. The diff callback counts a
 * changed isChecked as changed contents, so a resubmitted list rebinds the toggled items.
 */
package com.vallelia.watermark.camera.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.xuanyuwhcm.bdsyap.R

class ImageSelectListAdapter(
    val multiSelect: Boolean,
    val selectionLimit: Int,
    val listener: SelectionCallback?
) : ListAdapter<MediaData, RecyclerView.ViewHolder>(ImageSelectDiffCallback()) {
    /**
     * Adapter positions in the order they were picked. getSelectedItems looks them up through
     * getItem in the current list.
     */
    val selectedPositions = ArrayList<Int>()

    fun getSelectedItems(): ArrayList<MediaData> {
        val result = ArrayList<MediaData>()
        for (pos in selectedPositions) {
            result.add(getItem(pos))
        }
        return result
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.view_item_select_img_layout, parent, false)
        return SelectViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val selectHolder = holder as SelectViewHolder
        val item = getItem(position)

        Glide.with(selectHolder.itemView.context.applicationContext)
            .load(item.path)
            .override(200, 200)
            .centerCrop()
            .into(selectHolder.image)

        // A null or non-video mime type hides the video label with INVISIBLE, which keeps its
        // space in the layout.
        val type = item.mimeType
        selectHolder.videoTime.visibility =
            if (type != null && type.startsWith("video")) View.VISIBLE else View.INVISIBLE


        if (item.isChecked) {
            if (selectHolder.numberBadge.visibility != View.VISIBLE) {
                selectHolder.numberBadge.visibility = View.VISIBLE
            }
            // The badge shows the 1-based rank in selectedPositions. With [7, 2], the item at
            // position 2 shows "2".
            val indexInSelected = selectedPositions.indexOf(selectHolder.adapterPosition)
            selectHolder.numberBadge.text = (indexInSelected + 1).toString()
        } else if (selectHolder.numberBadge.visibility != View.INVISIBLE) {
            selectHolder.numberBadge.visibility = View.INVISIBLE
            selectHolder.numberBadge.text = ""
        }

        // Handle item click
        selectHolder.itemView.setOnClickListener(ItemClickListener(this,selectHolder))
    }

    override fun submitList(list: List<MediaData>?) {
        // ListAdapter ignores a list it already holds by reference. Submitting a copy lets a list
        // that was changed in place be diffed again.
        super.submitList(if (list != null) ArrayList<MediaData>(list) else null)
    }

    inner class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.select_item_img)
        val videoTime: TextView = itemView.findViewById(R.id.select_video_time)
        val numberBadge: TextView = itemView.findViewById(R.id.select_num)

    }

    class ImageSelectDiffCallback : DiffUtil.ItemCallback<MediaData>() {
        override fun areItemsTheSame(oldItem: MediaData, newItem: MediaData): Boolean {
            // The same file is the same item whether or not it is checked; a changed check only
            // changes its contents.
            return oldItem.id == newItem.id &&
                    oldItem.path == newItem.path &&
                    oldItem.mimeType == newItem.mimeType &&
                    oldItem.fileName == newItem.fileName
        }

        override fun areContentsTheSame(oldItem: MediaData, newItem: MediaData): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.path == newItem.path &&
                    oldItem.mimeType == newItem.mimeType &&
                    oldItem.fileName == newItem.fileName &&
                    oldItem.isChecked == newItem.isChecked
        }
    }

    /**
     * ActivitySelectionCallback implements this by calling the activity's confirmSelection.
     */
    interface SelectionCallback {
        fun onSelectionDone()
    }
}
