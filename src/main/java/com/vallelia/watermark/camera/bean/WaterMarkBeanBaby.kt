/*
 * Stores the baby watermark's fields and converts them to and from a four-entry edit list in a
 * fixed order: date mode, name, birthday, then the attestation switch. toWaterMarkEditBeanList
 * builds the list with localized labels. fromEditListToWaterMarkBean reads it back by index, so
 * the list passed in must keep the same order and entry types.
 */
package com.vallelia.watermark.camera.bean

import android.content.Context

import com.xuanyuwhcm.bdsyap.R

import java.util.LinkedList

class WaterMarkBeanBaby : WaterMarkBaseBean() {

    var name: String? = null
    var birthday: String? = null
    /**
     * Integer copied unchanged into the date edit bean and read back from it.
     */
    var dateMode = 0

    override fun toWaterMarkEditBeanList(context: Context): LinkedList<WaterMarkEditBaseBean> {
        val list = LinkedList<WaterMarkEditBaseBean>()
        for (i in 0 until 4){
            val value = when(i){
                0 -> {
                    WaterMarkEditSelectDateBean(WaterMarkEditEnumMode.DATE_MODE, context.getString(R.string.water_mark_edit_date_mode), dateMode)
                }
                1 -> {
                    WaterMarkEditSelectTextBean(WaterMarkEditEnumMode.NAME, context.getString(R.string.water_mark_baby_name), name)
                }
                2 -> {
                    WaterMarkEditSelectTextBean(WaterMarkEditEnumMode.SELECT_TIME, context.getString(R.string.water_mark_baby_birthday), birthday)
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
     * Each entry is cast to the type expected at its position, so a reordered list throws
     * ClassCastException. Every entry from index 3 onward falls into the else branch and is cast
     * to the switch type. A shorter list leaves the remaining fields as they were.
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
                    name = bean.detail
                }
                2 -> {
                    val bean = list[i] as WaterMarkEditSelectTextBean
                    birthday = bean.detail
                }

                else -> {
                    val bean = list[i] as WaterMarkEditSelectSwitchBean
                    attestation = bean.isOpen
                }
            }
        }
    }

}
