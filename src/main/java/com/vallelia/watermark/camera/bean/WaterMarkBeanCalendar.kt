/*
 * Calendar watermark bean with no editable fields: it returns an empty edit list and ignores any
 * edited list passed back.
 */
package com.vallelia.watermark.camera.bean

import android.content.Context

import java.util.LinkedList

class WaterMarkBeanCalendar : WaterMarkBaseBean() {

    override fun toWaterMarkEditBeanList(context: Context): LinkedList<WaterMarkEditBaseBean> {
        val list = LinkedList<WaterMarkEditBaseBean>()

        return list
    }

    override fun fromEditListToWaterMarkBean(list: LinkedList<WaterMarkEditBaseBean>) {

    }

}
