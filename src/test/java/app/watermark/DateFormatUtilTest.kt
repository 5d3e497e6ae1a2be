package app.watermark

import android.content.ContentValues
import com.vallelia.watermark.camera.bean.WaterMarkBeanKeep
import com.vallelia.watermark.camera.bean.WaterMarkEnumMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DateFormatUtilTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun freshDatabase() = resetWaterMarkDb()

    @Test
    fun storesTheDefaultsOnFirstUseAndReadsBackTheSavedTemplate() {
        val db = WaterMarkDbHelper.Holder.getInstance(context)
        assertNull(db.getJsonByType("KEEP"))
        val bean = DateFormatUtil.createWaterMark(context, WaterMarkEnumMode.KEEP) as WaterMarkBeanKeep
        assertEquals(WaterMarkEnumMode.KEEP, bean.mode)
        assertNotNull(db.getJsonByType("KEEP"))

        // What the editor's save does: the changed bean's JSON goes into the mode's row.
        bean.name = "跑步"
        bean.startDate = "2024-01-01"
        val values = ContentValues().apply { put("JSON", com.google.gson.Gson().toJson(bean)) }
        assertEquals(1, db.readableDatabase.update("Water_Mark", values, "WaterMarkType=?", arrayOf("KEEP")))

        val again = DateFormatUtil.createWaterMark(context, WaterMarkEnumMode.KEEP) as WaterMarkBeanKeep
        assertEquals("跑步", again.name)
        assertEquals("2024-01-01", again.startDate)
        assertEquals(WaterMarkEnumMode.KEEP, again.mode)
    }

    @Test
    fun formatsTodayInTheFourDateStyles() {
        val now = Date()
        val expected = listOf("yyyy.MM.dd" to "HH:mm", "yyyy/MM/dd" to "HH/mm", "yyyy年MM月dd日" to "HH时mm分", "yyyy-MM-dd" to "HH-mm")
        expected.forEachIndexed { mode, (date, time) ->
            assertEquals(SimpleDateFormat(date).format(now), DateFormatUtil.formatDate(mode))
            assertEquals(SimpleDateFormat(time).format(now).substring(0, 2), DateFormatUtil.formatTime(mode).substring(0, 2))
        }
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(now), DateFormatUtil.formatDate(7))
    }
}

/** The helper is a process-wide singleton; each Robolectric test has a new app and database. */
fun resetWaterMarkDb() {
    WaterMarkDbHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}
