package app.watermark

import android.content.Context
import com.google.gson.Gson
import com.vallelia.watermark.camera.bean.WaterMarkBaseBean
import com.vallelia.watermark.camera.bean.WaterMarkBeanBaby
import com.vallelia.watermark.camera.bean.WaterMarkBeanCalendar
import com.vallelia.watermark.camera.bean.WaterMarkBeanDuty
import com.vallelia.watermark.camera.bean.WaterMarkBeanKeep
import com.vallelia.watermark.camera.bean.WaterMarkBeanProject
import com.vallelia.watermark.camera.bean.WaterMarkBeanTime
import com.vallelia.watermark.camera.bean.WaterMarkEnumMode
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The templates' storage (one JSON row per mode in WaterMarkDbHelper) and the date styles 0 to 3 that
 * the templates show: `.`, `/`, 年月日 and `-`.
 */
object DateFormatUtil {

    /**
     * The stored template of [mode], read into the mode's own bean class. On first use the bean's
     * defaults are stored, so that the editor's UPDATE of the mode's row finds it.
     */
    @JvmStatic
    fun createWaterMark(context: Context, mode: WaterMarkEnumMode): WaterMarkBaseBean? {
        val type = when (mode) {
            WaterMarkEnumMode.TIME -> WaterMarkBeanTime::class.java
            WaterMarkEnumMode.PROJECT -> WaterMarkBeanProject::class.java
            WaterMarkEnumMode.DUTY -> WaterMarkBeanDuty::class.java
            WaterMarkEnumMode.BABY -> WaterMarkBeanBaby::class.java
            WaterMarkEnumMode.CALENDAR -> WaterMarkBeanCalendar::class.java
            WaterMarkEnumMode.KEEP -> WaterMarkBeanKeep::class.java
        }
        val db = WaterMarkDbHelper.Holder.getInstance(context.applicationContext)
        val json = db.getJsonByType(mode.name)
        val bean: WaterMarkBaseBean = if (json != null) Gson().fromJson(json, type) else type.newInstance()
        // The mode goes into the stored JSON too, which also keeps the rows' JSON (a UNIQUE column) apart.
        bean.mode = mode
        if (json == null) db.insertRecord(mode.name, Gson().toJson(bean))
        return bean
    }

    /** Today's date in date style [mode]. */
    @JvmStatic
    fun formatDate(mode: Int): String = format(
        when (mode) {
            0 -> "yyyy.MM.dd"
            1 -> "yyyy/MM/dd"
            2 -> "yyyy年MM月dd日"
            else -> "yyyy-MM-dd"
        }
    )

    /** The time now in date style [mode]. */
    @JvmStatic
    fun formatTime(mode: Int): String = format(
        when (mode) {
            0 -> "HH:mm"
            1 -> "HH/mm"
            2 -> "HH时mm分"
            else -> "HH-mm"
        }
    )

    private fun format(pattern: String) = SimpleDateFormat(pattern).format(Date())
}
