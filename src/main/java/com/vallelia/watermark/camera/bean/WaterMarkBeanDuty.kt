/*
 * Holds the duty watermark's fields and maps them to a five-entry edit list: date mode, location,
 * a big title and a small title that each have a show switch, then attestation. Both title rows
 * use SWITCH_NAME mode, so only their position tells them apart. fromEditListToWaterMarkBean reads
 * the list back by index, so the caller must return it in the same order.
 */
package com.vallelia.watermark.camera.bean

import android.content.Context

import com.xuanyuwhcm.bdsyap.R

import java.util.LinkedList

class WaterMarkBeanDuty : WaterMarkBaseBean() {

    var location: String? = null
    var hint: String? = null
    var title: String? = null
    var dateMode = 0
    /**
     * Whether the big title is shown; it is paired with title in the same switch row.
     */
    var showTitle = false
    var showHint = false

    override fun toWaterMarkEditBeanList(context: Context): LinkedList<WaterMarkEditBaseBean> {
        val list = LinkedList<WaterMarkEditBaseBean>()
        for (i in 0 until 5){
            val value = when(i){
                0 -> {
                    WaterMarkEditSelectDateBean(WaterMarkEditEnumMode.DATE_MODE, context.getString(R.string.water_mark_edit_date_mode), dateMode)
                }
                1 -> {
                    WaterMarkEditSelectTextBean(WaterMarkEditEnumMode.LOCATION, context.getString(R.string.water_mark_edit_location), location)
                }
                2 -> {
                    // This switch bean carries both text and a flag. In the attestation row, the
                    // text is instead the fixed hint string.
                    WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.SWITCH_NAME, context.getString(R.string.water_mark_big_title), title, showTitle)
                }
                3 -> {
                    WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.SWITCH_NAME, context.getString(R.string.water_mark_small_title), hint, showHint)
                }
                else -> {
                    WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.ATTESTATION, context.getString(R.string.water_mark_attestation), context.getString(R.string.water_mark_attestation_hint), attestation)
                }
            }
            list.add(value)
        }
        return list
    }

    /**
     * Index 4 is matched explicitly here, so entries beyond the fifth are ignored. Fewer entries
     * leave the remaining fields as they were, and a reordered list throws ClassCastException.
     */
    override fun fromEditListToWaterMarkBean(list: LinkedList<WaterMarkEditBaseBean>) {
        for (i in 0 until list.size){
            when(i){
                0 -> {
                    val bean = list[i] as WaterMarkEditSelectDateBean
                    dateMode = bean.dateMode
                }
                1 -> {
                    val bean = list[i] as WaterMarkEditSelectTextBean
                    location = bean.detail
                }
                2 -> {
                    val bean = list[i] as WaterMarkEditSelectSwitchBean
                    title = bean.detail
                    showTitle = bean.isOpen
                }
                3 -> {
                    val bean = list[i] as WaterMarkEditSelectSwitchBean
                    hint = bean.detail
                    showHint = bean.isOpen
                }
                4 -> {
                    val bean = list[i] as WaterMarkEditSelectSwitchBean
                    attestation = bean.isOpen
                }
            }
        }
    }

}
