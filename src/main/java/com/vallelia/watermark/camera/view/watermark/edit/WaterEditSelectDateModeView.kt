/*
 * Binds a date-mode row: the title goes into the second text, and a formatted sample of
 * data.dateMode goes into the first. A click hands the bean and view to DateModeClickListener.
 * formatDateMode lives in the companion object, so it is callable without an instance and, through
 * @JvmStatic, as a static method from Java.
 */
package com.vallelia.watermark.camera.view.watermark.edit

import android.content.Context
import app.watermark.DateFormatUtil
import app.watermark.edit.DateModeClickListener
import com.vallelia.watermark.camera.base.BaseVMView
import com.vallelia.watermark.camera.bean.WaterMarkEditSelectDateBean
import com.vallelia.watermark.camera.databinding.ViewItemEditWaterMarkDateBinding
import com.xuanyuwhcm.bdsyap.R

/**
 * 时间选择模式
 */
class WaterEditSelectDateModeView(context: Context) :
    BaseVMView<WaterMarkEditSelectDateBean, ViewItemEditWaterMarkDateBinding>(context) {

    override fun getLayoutId(): Int {
        return R.layout.view_item_edit_water_mark_date
    }

    override fun setDataToView(data: WaterMarkEditSelectDateBean) {
        dataBinding!!.secondDateText.text = data.title
        dataBinding!!.firstDateText.text = formatDateMode(data.dateMode)
        dataBinding!!.root.setOnClickListener(DateModeClickListener(data, this@WaterEditSelectDateModeView))
    }

    companion object {
        const val DEFAULT_INDEX = 0
        @JvmStatic
        fun formatDateMode(mode:Int):String{
            return "${DateFormatUtil.formatDate(mode)} ${DateFormatUtil.formatTime(mode)}"
        }
    }
}
