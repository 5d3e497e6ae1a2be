/*
 * Fills the baby watermark view. The bean is bound as waterMark, and detail gets today's date
 * formatted by dateMode: dotted (0), slashed (1), Chinese year-month-day (2) or dashed (any other
 * value). value shows the day count that daysSince derives from birthday, with the name in front
 * when it is non-null.
 */
package com.vallelia.watermark.camera.view.watermark

import android.annotation.SuppressLint
import android.content.Context
import com.vallelia.watermark.camera.bean.WaterMarkBeanBaby
import com.vallelia.watermark.camera.databinding.ViewWaterMarkBabyBinding
import com.xuanyuwhcm.bdsyap.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 宝宝 水印
 */
class WaterMarkBabyView(context: Context) : WaterMarkBaseVMView<WaterMarkBeanBaby, ViewWaterMarkBabyBinding>(context) {
    override fun getLayoutId() = R.layout.view_water_mark_baby


    /**
     * Counts the start date as day 1, so a birthday of today gives "1", and a null or unparsable
     * birthday also gives "1". The division truncates: 2.5 days elapsed gives 2 + 1 = "3".
     */
    fun daysSince(birthday: String?): String {
        if (birthday == null) return "1"
        var startDate: Date? = null
        try {
            val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            startDate = simpleDateFormat.parse(birthday)
        } catch (e: ParseException) {
            e.printStackTrace()
            return "1"
        }
        // Parsing uses the default time zone, so startDate is local midnight. Long division
        // truncates toward zero, so a future birthday also counts near 1: 14 hours ahead gives 0 +
        // 1 = "1", and 38 hours ahead gives -1 + 1 = "0".
        val elapsedMillis = System.currentTimeMillis() - startDate!!.time
        return (elapsedMillis / (24 * 60 * 60 * 1000) + 1).toString()
    }

    @SuppressLint("SetTextI18n")
    override fun setDataToView(data: WaterMarkBeanBaby) {
        dataBinding?.waterMark = data
        dataBinding?.detail?.text = when (data.dateMode) {
            0 -> SimpleDateFormat("yyyy.MM.dd")
            1 -> SimpleDateFormat("yyyy/MM/dd")
            2 -> SimpleDateFormat("yyyy年MM月dd日")
            else -> SimpleDateFormat("yyyy-MM-dd")
        }.format(Calendar.getInstance().time)
        if (data.name != null) {
            dataBinding?.value?.text = "${data.name}出生第${daysSince(data.birthday)}天"
        } else {
            dataBinding?.value?.text = "出生第${daysSince(data.birthday)}天"
        }
    }
}
