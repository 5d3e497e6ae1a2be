package com.vallelia.watermark.camera.select

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.xuanyuwhcm.bdsyap.R

/**
 * A tap on a picker item: picks it (up to the limit; in single mode it replaces the pick) or drops
 * it, and renumbers the picks.
 */
class ItemClickListener(
    private val adapter: ImageSelectListAdapter,
    private val holder: ImageSelectListAdapter.SelectViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val item = adapter.currentList[position]
        val selected = adapter.selectedPositions
        if (item.isChecked) {
            item.isChecked = false
            selected.remove(position)
        } else if (!adapter.multiSelect) {
            selected.forEach { adapter.currentList[it].isChecked = false }
            selected.clear()
            item.isChecked = true
            selected.add(position)
        } else if (selected.size >= adapter.selectionLimit) {
            Toast.makeText(v.context, v.context.getString(R.string.img_select_max, adapter.selectionLimit),
                Toast.LENGTH_SHORT).show()
            return
        } else {
            item.isChecked = true
            selected.add(position)
        }
        // The items change in place, which the list's diff can't see: every row is bound again.
        adapter.notifyDataSetChanged()
        if (selected.size == adapter.selectionLimit && ConfigSingleton.Provider.getInstance().config?.autoConfirm == true) {
            adapter.listener?.onSelectionDone()
        }
    }
}
