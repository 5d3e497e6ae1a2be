/*
 * Fills the time watermark by binding the bean and writing the time and date strings that
 * DateFormatUtil builds from the bean's dateMode.
 */
package com.vallelia.watermark.camera.view.watermark

import android.content.Context
import com.vallelia.watermark.camera.bean.WaterMarkBeanTime
import com.vallelia.watermark.camera.databinding.ViewWaterMarkTimeBinding
import com.xuanyuwhcm.bdsyap.R
import app.watermark.DateFormatUtil

/**
 * 时间 水印
 */
class WaterMarkTimeView(context: Context) : WaterMarkBaseVMView<WaterMarkBeanTime, ViewWaterMarkTimeBinding>(context) {
    override fun getLayoutId() = R.layout.view_water_mark_time

    override fun setDataToView(data: WaterMarkBeanTime) {
        // Each binding access uses !!, so this throws when the binding is still null.
        dataBinding!!.setWaterMark(data)
        dataBinding!!.time = DateFormatUtil.formatTime(data.dateMode)
        dataBinding!!.date = DateFormatUtil.formatDate(data.dateMode)
    }
}
