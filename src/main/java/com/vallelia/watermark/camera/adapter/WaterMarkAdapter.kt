/*
 * Shows a list of drawable resource ids as tappable image items, one of which can be marked as the
 * current selection. Each bind loads the icon and attaches fresh click listeners for the image and
 * its badge, built from this adapter and the holder. The selection flag is recomputed from
 * selectedPosition and hideSelection on every bind.
 */
package com.vallelia.watermark.camera.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.vallelia.watermark.camera.databinding.ViewItemWaterImgLayoutBinding
import listener.ItemEditClickListener
import listener.ItemSelectClickListener

class WaterMarkAdapter(selectedPosition: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each entry is a drawable resource id passed to setIconRes, and the item count is its size.
     */
    var items = ArrayList<Int>()

    var selectedPosition =
        selectedPosition
    /**
     * Starts with the same constructor value as selectedPosition and is not changed by this
     * adapter.
     */
    var defaultPosition =
        selectedPosition
    var hideSelection: Boolean = false


    interface WaterMarkItemListener {
        fun onItemSelected(position: Int)
        fun onItemDelete(position: Int)
    }


    @JvmField
    var itemClickListener: WaterMarkItemListener? = null

    inner class WaterMarkImgViewHolder(val binding: ViewItemWaterImgLayoutBinding) :
        ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewItemWaterImgLayoutBinding.inflate(inflater, parent, false)
        return WaterMarkImgViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder as WaterMarkImgViewHolder
        holder.binding.setIconRes(items[position])
        // New listener objects are created on every bind, so a recycled view always holds
        // listeners for its current holder.
        holder.binding.image.setOnClickListener(ItemSelectClickListener(this, holder));
        holder.binding.badge.setOnClickListener(ItemEditClickListener(this, holder));
        // This is true only for the row whose position equals selectedPosition while hideSelection
        // is false; with selectedPosition 2, only row 2 gets true. The adapter never notifies
        // itself, so callers must rebind after changing either field.
        holder.binding.setHidden(selectedPosition == position && !hideSelection);
    }
}
