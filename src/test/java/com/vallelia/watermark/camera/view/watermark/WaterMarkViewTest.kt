/*
 * Checks that WaterMarkView shows each template's texts from stored settings. stored() starts from
 * an empty table and lets DateFormatUtil.createWaterMark insert the defaults on first use. It then
 * applies an edit, writes the bean back as JSON and creates the template again, so the view gets a
 * bean read from storage. show() sets the mode and expects the view to stay invisible until
 * settle. It then returns the visible texts gathered by shownTexts. Expected dates come from
 * now(), so the assertions follow the day the test runs.
 */
package com.vallelia.watermark.camera.view.watermark

import android.content.ContentValues
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.watermark.DateFormatUtil
import app.watermark.WaterMarkDbHelper
import com.vallelia.watermark.camera.activity.resetWaterMarkDb
import com.google.gson.Gson
import com.nlf.calendar.LunarMonth
import com.nlf.calendar.Solar
import com.vallelia.watermark.camera.activity.settle
import com.vallelia.watermark.camera.bean.WaterMarkBaseBean
import com.vallelia.watermark.camera.bean.WaterMarkBeanBaby
import com.vallelia.watermark.camera.bean.WaterMarkBeanDuty
import com.vallelia.watermark.camera.bean.WaterMarkBeanKeep
import com.vallelia.watermark.camera.bean.WaterMarkBeanProject
import com.vallelia.watermark.camera.bean.WaterMarkBeanTime
import com.vallelia.watermark.camera.bean.WaterMarkEnumMode
import com.xuanyuwhcm.bdsyap.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** Texts that a view tree shows (visible views only). */
fun shownTexts(view: View): List<String> = when {
    // Anything not VISIBLE, together with all its children, adds nothing, so hidden rows are
    // missing from the result.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    // Children are visited depth-first in index order; the calendar test compares the whole list,
    // so it depends on this order.
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Now in [pattern], a day [daysAgo] back. */
fun now(pattern: String, daysAgo: Int = 0): String = SimpleDateFormat(pattern).format(Date(System.currentTimeMillis() - daysAgo * 86_400_000L))

/** Each template, stored on first use and read back after a change, shows its own texts in WaterMarkView. */
@RunWith(RobolectricTestRunner::class)
class WaterMarkViewTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    // Set as the activity's content, so the view is attached and can lay out.
    private val view = WaterMarkView(activity).also { activity.setContentView(it) }

    @Before
    fun freshDatabase() = resetWaterMarkDb()

    /** The template of [mode]: stored with its defaults on first use, changed by [edit], saved as the editor does and read again. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : WaterMarkBaseBean> stored(mode: WaterMarkEnumMode, edit: T.() -> Unit): T {
        val db = WaterMarkDbHelper.Holder.getInstance(activity)
        // No row exists before the first createWaterMark, and one exists after it, proving the
        // defaults are stored on first use.
        assertNull(db.getJsonByType(mode.name))
        val bean = DateFormatUtil.createWaterMark(activity, mode) as T
        assertNotNull(db.getJsonByType(mode.name))
        bean.edit()
        // Overwrites only the JSON column of the row whose WaterMarkType is the mode's name, so
        // the second createWaterMark returns the edited values.
        db.readableDatabase.update("Water_Mark", ContentValues().apply { put("JSON", Gson().toJson(bean)) }, "WaterMarkType=?", arrayOf(mode.name))
        return DateFormatUtil.createWaterMark(activity, mode) as T
    }

    /** Shows [bean] and returns the texts on screen once the view has appeared. */
    private fun show(bean: WaterMarkBaseBean): List<String> {
        view.setMode(bean)
        // setMode hides the view at first, and settle is needed before it becomes visible.
        assertEquals(View.INVISIBLE, view.visibility)
        settle()
        assertEquals(View.VISIBLE, view.visibility)
        return shownTexts(view)
    }

    @Test
    fun timeTemplateShowsTimeDateInItsStylePlaceAndPeople() {
        val bean = stored<WaterMarkBeanTime>(WaterMarkEnumMode.TIME) {
            // dateMode 2 shows the date as yyyy年MM月dd日 and the time as two-digit hours and minutes
            // in the same style.
            location = "北京市海淀区"; people = "张三"; showPeople = true; dateMode = 2
        }
        val texts = show(bean)
        assertTrue(texts.toString(), texts.containsAll(listOf(now("yyyy年MM月dd日"), "北京市海淀区", "张三", activity.getString(R.string.water_mark_attested))))
        assertTrue(texts.toString(), texts.any { it.matches(Regex("\\d\\d时\\d\\d分")) })
    }

    @Test
    fun projectTemplateShowsItsNamedRowsOnlyWhenSwitchedOn() {
        val bean = stored<WaterMarkBeanProject>(WaterMarkEnumMode.PROJECT) {
            // dateMode 1 gives yyyy/MM/dd; showSection false and attestation false keep the
            // section and the attested label off screen.
            location = "上海"; dateMode = 1; name = "一号楼"; showName = true; people = "李四"; showPeople = true
            section = "三层"; showSection = false; attestation = false
        }
        val texts = show(bean)
        assertTrue(texts.toString(), texts.containsAll(listOf(now("yyyy/MM/dd"), "上海", "一号楼", "李四", activity.getString(R.string.water_mark_project_people))))
        assertTrue(texts.toString(), "三层" !in texts && activity.getString(R.string.water_mark_attested) !in texts)

        // The main screen hands on the place of a fix: place, place name (altitude row) and "lat/long".
        bean.showAltitude = true
        bean.showLongitude = true
        view.updateLocation("上海市浦东新区", "陆家嘴", "31.2/121.5")
        settle()
        assertTrue(shownTexts(view).toString(), shownTexts(view).containsAll(listOf("上海市浦东新区", "陆家嘴", "31.2/121.5")))

        // A fix with no place shows 未知 once; the same empty fix again leaves the view as it is.
        view.updateLocation(null, null, null)
        settle()
        assertTrue(shownTexts(view).toString(), shownTexts(view).contains("未知"))
        view.updateLocation(null, null, null)
        // The repeated empty fix leaves the view visible rather than hiding it again.
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun dutyTemplateShowsTitleTimeDateAndPlaceButNotAHiddenHint() {
        val bean = stored<WaterMarkBeanDuty>(WaterMarkEnumMode.DUTY) {
            // dateMode 0 gives yyyy.MM.dd and an HH:mm time; showHint false keeps the hint text
            // out.
            location = "广州"; title = "值班"; showTitle = true; hint = "夜班"; showHint = false; dateMode = 0
        }
        val texts = show(bean)
        assertTrue(texts.toString(), texts.containsAll(listOf("值班", now("yyyy.MM.dd"), "广州")))
        assertTrue(texts.toString(), texts.any { it.matches(Regex("\\d\\d:\\d\\d")) } && "夜班" !in texts)
    }

    @Test
    fun babyTemplateCountsTheDaysSinceBirth() {
        // Born nine days ago counts as day 10, since the day of birth is day 1; dateMode 3 shows
        // today as yyyy-MM-dd.
        val bean = stored<WaterMarkBeanBaby>(WaterMarkEnumMode.BABY) { name = "小宝"; birthday = now("yyyy-MM-dd", 9); dateMode = 3 }
        val texts = show(bean)
        assertTrue(texts.toString(), texts.containsAll(listOf("小宝出生第10天", now("yyyy-MM-dd"))))

        bean.birthday = "2024/01/05" // not year-month-day: counted from today
        assertTrue(show(bean).contains("小宝出生第1天"))
    }

    @Test
    fun keepTemplateShowsNameDaysSinceStartAndItsIcon() {
        // A start 29 days ago counts as day 30; iconName selects the mipmap resource with the same
        // name.
        val bean = stored<WaterMarkBeanKeep>(WaterMarkEnumMode.KEEP) { name = "跑步"; startDate = now("yyyy-MM-dd", 29); iconName = "water_mark_icon_study" }
        val texts = show(bean)
        assertTrue(texts.toString(), texts.containsAll(listOf("跑步", "第30天")))
        val icon = view.findViewById<ImageView>(R.id.water_mark_img)
        assertEquals(R.mipmap.water_mark_icon_study, shadowOf(icon.drawable).createdFromResId)

        bean.startDate = "2024/01/05" // not year-month-day: counted from today
        assertTrue(show(bean).contains("第1天"))
    }

    @Test
    fun calendarTemplateShowsTodayLunarDateAndStemBranchYearMonthDayInChinasZone() {
        // The default zone is saved and restored in finally, so later tests keep their own zone.
        val zone = TimeZone.getDefault()
        // The users' zone: Shanghai's offset in 1900, the calendar's base date, was not +8:00.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        try {
            // The calendar template is stored with its defaults unchanged.
            val texts = show(stored<WaterMarkBaseBean>(WaterMarkEnumMode.CALENDAR) {})
            // The expected lunar values come from the same calendar library, using today's date in
            // Shanghai's zone.
            val lunar = Solar.fromYmd(now("yyyy").toInt(), now("MM").toInt(), now("dd").toInt()).lunar
            val month = lunar.monthInChinese + "月"
            // On the first day of a lunar month only the month is shown; on other days the day is
            // added after it.
            val lunarDate = if (lunar.day == 1) month else month + lunar.dayInChinese
            // Exact list equality also checks the order, the trailing space after the year and
            // that no other text is visible.
            val expected = listOf(now("MM") + "月", now("dd"), lunarDate, lunar.yearInGanZhi + lunar.yearShengXiao + "年 ",
                LunarMonth.fromYm(lunar.year, lunar.month).ganZhi + "月", lunar.dayInGanZhi + "日")
            assertEquals(expected, texts)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
