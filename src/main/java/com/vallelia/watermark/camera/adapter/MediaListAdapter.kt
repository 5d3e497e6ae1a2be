/*
 * Shows media items grouped under date headers in a RecyclerView. submitMediaList flattens a
 * MediaBean list into Item entries and hands them to ListAdapter. DiffUtil then compares the
 * entries through ImgDiffCallback. View types 0 and 1 come from Item.getViewType and pick the
 * holder in onCreateViewHolder and the cast in onBindViewHolder. Selection state (selectMode,
 * checkedItems, selectedData) lives here for the click listeners to read and update.
 */
package com.vallelia.watermark.camera.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.watermark.camera.bean.MediaBean
import com.vallelia.watermark.camera.databinding.ViewItemImgLayoutBinding
import com.vallelia.watermark.camera.databinding.ViewItemImgTimeBinding
import com.xuanyuwhcm.bdsyap.R
import listener.MediaItemClickListener
import java.util.Locale
import java.util.concurrent.TimeUnit

class MediaListAdapter :
    ListAdapter<MediaListAdapter.Item, RecyclerView.ViewHolder>(ImgDiffCallback())
{
    var clickListener: OnMediaClickListener? = null
    var selectMode = false
    // 已选中条目的位置与路径
    val checkedItems = ArrayList<Int>()
    val selectedData = ArrayList<String>()

    fun submitMediaList(list: List<MediaBean>?) {
        // A null or empty list submits an empty list, clearing the display.
        if (list.isNullOrEmpty()) {
            submitList(emptyList())
            return
        }
        val items = mutableListOf<Item>()
        // A header is added whenever time differs from the previous item, so equal dates must be
        // adjacent to share one header. For example, times [A, A, B, A] produce header A, item,
        // item, header B, item, header A, item. A null time on the first item or at a change
        // throws at the !!.
        var time = list[0].time
        items.add(Item.DateViewHeader(time!!))
        list.forEach {
            if (it.time != time) {
                time = it.time
                items.add(Item.DateViewHeader(time!!))
            }
            items.add(Item.ItemView(it))
        }
        submitList(items)
    }

    sealed class Item {
        abstract fun getViewType(): Int
        data class DateViewHeader(val date: String) : Item() {
            /**
             * These values must match the branches in onCreateViewHolder: 0 builds ImgViewHolder
             * and 1 builds TimeViewHolder.
             */
            override fun getViewType(): Int = 1
        }

        data class ItemView(val data: MediaBean) : Item() {
            override fun getViewType(): Int = 0
        }
    }

    // DiffUtil 的比较策略
    class ImgDiffCallback : DiffUtil.ItemCallback<Item>() {
        override fun areContentsTheSame(
            oldItem: Item,
            newItem: Item
        ): Boolean {
            if (oldItem is Item.ItemView) {
                // isSelected is part of the comparison, so toggling a selection makes DiffUtil
                // rebind that row.
                return newItem is Item.ItemView && (oldItem.data.time == newItem.data.time) && (oldItem.data.name == newItem.data.name) &&
                        (oldItem.data.path == newItem.data.path) && (oldItem.data.isVideo == newItem.data.isVideo) &&
                        (oldItem.data.isSelected == newItem.data.isSelected)
            } else if (oldItem is Item.DateViewHeader) {
                return newItem is Item.DateViewHeader && oldItem.date == newItem.date
            } else {
                // Item is sealed with only the two subclasses above, so this branch is not
                // reached.
                throw RuntimeException("error type view item")
            }
        }

        override fun areItemsTheSame(
            oldItem: Item,
            newItem: Item
        ): Boolean {
            // Only the view type is compared, so any two media items, or any two headers, count as
            // the same item. Which rows need rebinding is then decided by areContentsTheSame.
            return oldItem.getViewType() == newItem.getViewType()
        }

    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).getViewType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                ImgViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.view_item_img_layout, parent, false
                    )
                )
            }

            1 -> {
                TimeViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.view_item_img_time, parent, false
                    )
                )
            }

            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is ImgViewHolder -> {
                // The cast is valid because the holder type was chosen from this same item's view
                // type.
                val item = getItem(position) as Item.ItemView
                val media = item.data
                holder.binding.setMedia(media)
                // 立即刷新绑定，确保 UI 同步（防止列表刷新延迟）
                holder.binding.executePendingBindings()
                holder.binding.image.setOnClickListener(
                    MediaItemClickListener(this, holder)
                )
                // Formats the duration as minutes:seconds without wrapping hours. For example,
                // 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as "02:05"; 3725000
                // ms shows "62:05". A null duration sets the text to null.
                holder.binding.videoTime.text = media.duration?.toLong()?.let { mills ->
                    String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(mills),
                        TimeUnit.MILLISECONDS.toSeconds(mills) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(mills)
                        )
                    )
                }
            }

            holder is TimeViewHolder -> {
                val item = getItem(position) as Item.DateViewHeader
                val date = item.date
                holder.binding.time.text = date
            }
        }
    }

    // 事件回调：定义点击事件接口
    interface OnMediaClickListener {
        fun onMediaClick(view: View, media: MediaBean)
    }

    /**
     * Does the same as assigning the public clickListener property directly.
     */
    fun setOnClickListener(listener: OnMediaClickListener) {
        this.clickListener = listener
    }

    inner class ImgViewHolder(
        val binding: ViewItemImgLayoutBinding
    ) : RecyclerView.ViewHolder(binding.getRoot())

    inner class TimeViewHolder(
        val binding: ViewItemImgTimeBinding
    ) : RecyclerView.ViewHolder(binding.root) {
    }
}
