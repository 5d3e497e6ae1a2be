/*
 * Shows one icon per entry in iconNames, resolving each name to a mipmap resource at bind time.
 * Each row's click is handed to IconItemClickListener with this adapter and the holder.
 */
package com.vallelia.watermark.camera.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.media.R as MediaR
import androidx.recyclerview.widget.RecyclerView
import com.xuanyuwhcm.bdsyap.R
import listener.IconItemClickListener

/**
 * Shows one icon per name.
 */
class SelectIconListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var iconNames: Array<String>? = null

    override fun getItemCount(): Int = iconNames?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only IconViewHolder is created here, so this cast always holds.
        val vh = holder as IconViewHolder
        // getIdentifier looks the name up among this app package's mipmaps and returns 0 when none
        // matches.
        vh.iconView.setImageResource(
            vh.itemView.context.resources.getIdentifier(
                iconNames!![position],
                "mipmap",
                vh.itemView.context.packageName
            )
        )
        vh.itemView.setOnClickListener(
            IconItemClickListener(this, vh)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_item_select_icon_layout, parent, false)
        return IconViewHolder(view)
    }

    inner class IconViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The id comes from androidx.media's R (imported as MediaR), so the item layout's
         * ImageView must use that id.
         */
        val iconView: ImageView = view.findViewById(MediaR.id.icon)
    }

    // 点击回调接口
    interface OnIconClickListener {
        fun onIconClick(position: Int)
    }

    // 条目点击回调
    var clickListener: OnIconClickListener? = null

}
