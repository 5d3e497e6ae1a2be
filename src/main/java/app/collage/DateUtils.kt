package app.collage

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date texts of a time in milliseconds, in the forms the calendar watermark and the date picker parse. */
object DateUtils {
    /** yyyy-MM-dd, or yyyy-MM-dd HH:mm:ss with [withTime]. */
    @JvmStatic
    fun long2Str(time: Long, withTime: Boolean): String =
        SimpleDateFormat(if (withTime) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd", Locale.CHINA).format(Date(time))

    /** yyyy-MM-dd HH:mm with [withDate], else HH:mm. */
    @JvmStatic
    fun formatTime(time: Long, withDate: Boolean): String =
        SimpleDateFormat(if (withDate) "yyyy-MM-dd HH:mm" else "HH:mm", Locale.CHINA).format(Date(time))
}
