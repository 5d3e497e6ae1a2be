/*
 * Renders a list of watermark edit beans, using one row layout per edit mode. getItemViewType
 * turns each bean's editMode into its ordinal, and onCreateViewHolder maps that ordinal to one of
 * five edit view classes wrapped in a BaseViewHolder, with several modes sharing a view.
 * onBindViewHolder then hands the bean at that position to the view's setData.
 */
package com.vallelia.watermark.camera.adapter

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.vallelia.watermark.camera.base.BaseViewHolder
import com.vallelia.watermark.camera.bean.WaterMarkEditBaseBean
import com.vallelia.watermark.camera.bean.WaterMarkEditEnumMode
import com.vallelia.watermark.camera.view.watermark.edit.WaterEditLocationTextView
import com.vallelia.watermark.camera.view.watermark.edit.WaterEditSelectDateModeView
import com.vallelia.watermark.camera.view.watermark.edit.WaterEditSelectIconView
import com.vallelia.watermark.camera.view.watermark.edit.WaterEditSelectSwitchView
import com.vallelia.watermark.camera.view.watermark.edit.WaterEditSelectTextView
import java.util.LinkedList

class WaterMarkEditAdapter :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * A LinkedList, so each dataList[position] lookup walks the list from one end.
     */
    @JvmField
    var dataList: LinkedList<WaterMarkEditBaseBean> = LinkedList<WaterMarkEditBaseBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Branches match on enum ordinals, the same values getItemViewType returns. An edit mode
        // with no branch here throws when its row is created, so a new mode needs a case.
        return when (viewType) {
            WaterMarkEditEnumMode.DATE_MODE.ordinal -> {
                BaseViewHolder(WaterEditSelectDateModeView(parent.context))
            }

            WaterMarkEditEnumMode.LOCATION.ordinal -> {
                BaseViewHolder(WaterEditLocationTextView(parent.context));
            }

            WaterMarkEditEnumMode.SELECT_TIME.ordinal, WaterMarkEditEnumMode.NAME.ordinal -> {
                BaseViewHolder(WaterEditSelectTextView(parent.context));

            }

            WaterMarkEditEnumMode.SWITCH_NAME.ordinal, WaterMarkEditEnumMode.ATTESTATION.ordinal, WaterMarkEditEnumMode.SWITCH_NO_EDIT.ordinal -> {
                BaseViewHolder(WaterEditSelectSwitchView(parent.context));

            }

            WaterMarkEditEnumMode.ICON.ordinal -> {
                BaseViewHolder(WaterEditSelectIconView(parent.context));
            }

            else -> throw RuntimeException("WaterMarkEditAdapter NO Select WaterMarkEditEnumMode")

        }
    }

    override fun getItemCount(): Int {
        return this.dataList.size;
    }

    override fun getItemViewType(position: Int): Int {
        // The super value is used only when the list is empty.
        if (this.dataList.isEmpty()) {
            return super.getItemViewType(position);
        }
        // For example, a bean whose editMode is ICON returns ICON.ordinal, which creates a
        // WaterEditSelectIconView.
        return this.dataList[position].editMode.ordinal;
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because every branch of onCreateViewHolder returns a BaseViewHolder or
        // throws.
        val viewCallback = (holder as BaseViewHolder).viewCallback
        // A null callback is only logged, so the row keeps whatever content it last showed.
        if (viewCallback == null) {
            Log.e("BaseViewHolder", "IViewHolderView is NULL")
        } else {
            viewCallback.setData(this.dataList[position])
        }
    }
}
