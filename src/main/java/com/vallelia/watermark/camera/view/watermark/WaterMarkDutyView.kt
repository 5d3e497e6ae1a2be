/*
 * Fills the duty watermark by binding the bean as duty and writing the current time and date as
 * strings. dateMode picks the style for both: a colon with dots (0), slashes (1), Chinese unit
 * characters (2), or dashes for any other value.
 */
package com.vallelia.watermark.camera.view.watermark

import android.content.Context
import com.vallelia.watermark.camera.bean.WaterMarkBeanDuty
import com.vallelia.watermark.camera.databinding.ViewWaterMarkDutyBinding
import com.xuanyuwhcm.bdsyap.R
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 值班水印
 */
class WaterMarkDutyView(context: Context) : WaterMarkBaseVMView<WaterMarkBeanDuty, ViewWaterMarkDutyBinding>(context) {
    override fun getLayoutId() = R.layout.view_water_mark_duty

    override fun setDataToView(data: WaterMarkBeanDuty) {
        dataBinding?.setDuty(data)
        // The time and the date each read the clock separately.
        dataBinding?.setTime(when (data.dateMode) {
            0 -> SimpleDateFormat("HH:mm")
            1 -> SimpleDateFormat("HH/mm")
            2 -> SimpleDateFormat("HH时mm分")
            else -> SimpleDateFormat("HH-mm")
        }.format(Calendar.getInstance().time))
        dataBinding?.setDate(when (data.dateMode) {
            0 -> SimpleDateFormat("yyyy.MM.dd")
            1 -> SimpleDateFormat("yyyy/MM/dd")
            2 -> SimpleDateFormat("yyyy年MM月dd日")
            else -> SimpleDateFormat("yyyy-MM-dd")
        }.format(Calendar.getInstance().time))
    }

}
