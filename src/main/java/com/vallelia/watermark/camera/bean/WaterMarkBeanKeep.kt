/*
 * Holds the keepsake watermark's fields (name, start date, icon name) and maps them to a
 * three-entry edit list in that order. The first two entries are text beans and the third is an
 * icon bean. Reading back goes by index and casts each entry, so the order must be kept.
 */
package com.vallelia.watermark.camera.bean

import android.content.Context

import com.xuanyuwhcm.bdsyap.R

import java.util.LinkedList

/**
 * 留念水印bean
 */
class WaterMarkBeanKeep : WaterMarkBaseBean() {

    var name: String? = null
    var startDate: String? = null
    /**
     * Stored as a name and passed to and from the icon edit bean.
     */
    var iconName: String? = null

    override fun toWaterMarkEditBeanList(context: Context): LinkedList<WaterMarkEditBaseBean> {
        val list = LinkedList<WaterMarkEditBaseBean>()
        for (i in 0 until 3){
            val value = when(i){
                0 -> {
                    WaterMarkEditSelectTextBean(WaterMarkEditEnumMode.NAME, context.getString(R.string.water_mark_edit_keep_name), name)
                }

                1 -> {
                    WaterMarkEditSelectTextBean(WaterMarkEditEnumMode.SELECT_TIME, context.getString(R.string.water_mark_edit_start_time), startDate)
                }
                else -> {
                    WaterMarkEditSelectIconBean(WaterMarkEditEnumMode.ICON, context.getString(R.string.water_mark_edit_icon), iconName)
                }
            }
            list.add(value)
        }
        return list
    }

    /**
     * Entries past index 2 are ignored. A shorter list leaves later fields unchanged, and a
     * reordered one throws ClassCastException.
     */
    override fun fromEditListToWaterMarkBean(list: LinkedList<WaterMarkEditBaseBean>) {
        for (i in 0 until list.size){
            when(i){
                0 -> {
                    val bean = list[i] as WaterMarkEditSelectTextBean
                    name = bean.detail
                }
                1 -> {
                    val bean = list[i] as WaterMarkEditSelectTextBean
                    startDate = bean.detail
                }
                2 -> {
                    val bean = list[i] as WaterMarkEditSelectIconBean
                    iconName = bean.iconName
                }
            }
        }
    }

}
