/*
 * Lists POI search results, one row each with a title and a snippet. Each row's click is handed to
 * LocationItemClickListener along with this adapter and the row's holder. clickListener is stored
 * here for outside code to set.
 */
package com.vallelia.watermark.camera.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItem
import com.xuanyuwhcm.bdsyap.R
import listener.LocationItemClickListener

/**
 * Shows a title and snippet for each POI.
 */
class ListLocationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var locations: List<PoiItem>? = null

    override fun getItemCount(): Int = locations?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as LocationViewHolder
        // Falls back to "未知" when either the list or the field is null. The same lookup repeats
        // for the snippet on the next line.
        vh.titleView.text = locations?.get(position)?.title ?: "未知"
        vh.snippetView.text = locations?.get(position)?.snippet ?: "未知"
        vh.itemView.setOnClickListener(
            LocationItemClickListener(this, vh)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_item_location_layout, parent, false)
        return LocationViewHolder(view)
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    inner class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.location_text)
        val snippetView: TextView = view.findViewById(R.id.location_space)
    }

    // 点击回调接口
    interface OnLocationClickListener {
        fun onLocationClick(position: Int)
    }

    // 条目点击回调
    var clickListener: OnLocationClickListener? = null

}
