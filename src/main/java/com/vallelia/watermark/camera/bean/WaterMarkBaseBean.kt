/*
 * Common base for watermark data beans: each subclass turns its fields into an ordered list of
 * edit beans for an editor and reads edited values back from such a list.
 */
package com.vallelia.watermark.camera.bean

import android.content.Context

import com.vallelia.watermark.camera.base.BaseObservableBean

import java.util.LinkedList

abstract class WaterMarkBaseBean : BaseObservableBean() {
    var isSelect: Boolean = false           //是否当前被选中的
    var mode: WaterMarkEnumMode? = null
    var attestation: Boolean = true    //水印证明

    abstract fun toWaterMarkEditBeanList(context: Context): LinkedList<WaterMarkEditBaseBean>
    abstract fun fromEditListToWaterMarkBean(list: LinkedList<WaterMarkEditBaseBean>)
}
