/*
 * Fills the project watermark by binding the bean as project and writing today's date. The date is
 * formatted by dateMode as dotted (0), slashed (1), Chinese year-month-day (2) or dashed for any
 * other value.
 */
package com.vallelia.watermark.camera.view.watermark

import android.content.Context
import com.vallelia.watermark.camera.bean.WaterMarkBeanProject
import com.vallelia.watermark.camera.databinding.ViewWaterMarkProjectBinding
import com.xuanyuwhcm.bdsyap.R
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 项目 水印
 */
class WaterMarkProjectView(context: Context) : WaterMarkBaseVMView<WaterMarkBeanProject, ViewWaterMarkProjectBinding>(context) {
    override fun getLayoutId() = R.layout.view_water_mark_project

    override fun setDataToView(data: WaterMarkBeanProject) {
        // The binding must already exist here, because !! throws NullPointerException when it is
        // null.
        dataBinding!!.setProject(data)
        dataBinding!!.date = when (data.dateMode) {
            0 -> SimpleDateFormat("yyyy.MM.dd")
            1 -> SimpleDateFormat("yyyy/MM/dd")
            2 -> SimpleDateFormat("yyyy年MM月dd日")
            else -> SimpleDateFormat("yyyy-MM-dd")
        }.format(Calendar.getInstance().time)
    }
}
