/*
 * Fills the keep watermark by binding the bean as keep and setting the image from iconName, looked
 * up by name among this package's mipmap resources, when the name is non-null. It also writes the
 * count that daysSince derives from startDate as the date text.
 */
package com.vallelia.watermark.camera.view.watermark

import android.content.Context
import com.vallelia.watermark.camera.bean.WaterMarkBeanKeep
import com.vallelia.watermark.camera.databinding.ViewWaterMarkKeepBinding
import com.xuanyuwhcm.bdsyap.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 随行
 */
class WaterMarkKeepView(context: Context) : WaterMarkBaseVMView<WaterMarkBeanKeep, ViewWaterMarkKeepBinding>(context) {
    override fun getLayoutId() = R.layout.view_water_mark_keep

    /**
     * Counts the start date as day 1, and a null or unparsable start date gives "1". Whole days
     * are truncated: 2.5 elapsed days gives "3".
     */
    fun daysSince(dateText: String?): String {
        if (dateText == null) return "1"
        var startDate: Date? = null
        try {
            val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            startDate = simpleDateFormat.parse(dateText)
        } catch (e: ParseException) {
            e.printStackTrace()
            return "1"
        }
        // Parsing gives local midnight. A start date 38 hours ahead truncates to -1 and gives "0".
        val elapsedMillis = System.currentTimeMillis() - startDate!!.time
        return (elapsedMillis / (24 * 60 * 60 * 1000) + 1).toString()
    }

    override fun setDataToView(data: WaterMarkBeanKeep) {
        dataBinding?.keep = data
        // getIdentifier returns 0 when no mipmap has that name.
        data.iconName?.let { iconName ->
            dataBinding?.imageView?.setImageResource(context.resources.getIdentifier(iconName, "mipmap", context.packageName))
        }
        // Both branches build the same text. A null startDate reaches daysSince and yields "第1天".
        if (data.startDate != null) {
            dataBinding?.date = "第${daysSince(data.startDate)}天"
        } else {
            dataBinding?.date = "第${daysSince((data.startDate))}天"
        }
    }

}
