/*
 * Holds a time watermark's settings as four edit rows: date mode, location, a people switch and
 * the attestation switch. The rows are built in that order and read back in it.
 * toWaterMarkEditBeanList and fromEditListToWaterMarkBean must keep the same order, since each
 * row's index alone picks the field it feeds.
 */
package com.vallelia.watermark.camera.bean

import android.content.Context

import com.xuanyuwhcm.bdsyap.R

import java.util.LinkedList

class WaterMarkBeanTime : WaterMarkBaseBean() {
    var location: String? = null
    var dateMode = 0
    var people: String? = null
    var showPeople = false

    override fun toWaterMarkEditBeanList(context: Context): LinkedList<WaterMarkEditBaseBean> {
        val tempList = LinkedList<WaterMarkEditBaseBean>()
        // Four rows: indices 0 to 2 have their own branch, and index 3 falls to else, which builds
        // the attestation row with a hint as its detail.
        for (i in 0 until 4) {
            val tempBean: WaterMarkEditBaseBean = when (i) {
                0 -> {
                    WaterMarkEditSelectDateBean(WaterMarkEditEnumMode.DATE_MODE, context.getString(R.string.water_mark_edit_date_mode), dateMode)
                }

                1 -> {
                    WaterMarkEditSelectTextBean(WaterMarkEditEnumMode.LOCATION, context.getString(R.string.water_mark_edit_location), location)
                }

                2 -> {
                    WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.SWITCH_NAME, context.getString(R.string.water_mark_edit_people), people, showPeople)
                }

                else -> {
                    WaterMarkEditSelectSwitchBean(WaterMarkEditEnumMode.ATTESTATION, context.getString(R.string.water_mark_attestation), context.getString(R.string.water_mark_attestation_hint), attestation)
                }
            }
            tempList.add(tempBean)
        }
        return tempList
    }

    override fun fromEditListToWaterMarkBean(list: LinkedList<WaterMarkEditBaseBean>) {
        val size = list.size
        // Bounded by the list's size: a shorter list leaves later fields as they were, a row of
        // the wrong class at an index throws ClassCastException, and rows past index 3 are
        // ignored.
        for (i in 0 until size){
            when(i){
                0->{
                    dateMode = (list[i] as WaterMarkEditSelectDateBean).dateMode
                }
                1->{
                    location = (list[i] as WaterMarkEditSelectTextBean).detail;
                }
                2->{
                    people = (list[i] as WaterMarkEditSelectSwitchBean).detail
                    showPeople = (list[i] as WaterMarkEditSelectSwitchBean).isOpen
                }
                3->{
                    attestation = (list[i] as WaterMarkEditSelectSwitchBean).isOpen
                }

            }
        }
    }
}
