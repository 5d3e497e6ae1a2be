/*
 * Drives DateTimePickerDialog's wheel columns with synthetic touch drags. It checks that the
 * picked date stays between 1990-01-01 and the end given to the constructor. Each drag moves a
 * column up by whole rows and then idles the looper for a second so the column comes to rest. Once
 * the earlier columns reach the end date, the later column lists must narrow to it, and a picked
 * day must stay inside a narrowed month. Looping is switched off first, so a drag stops at a
 * column's last entry instead of wrapping.
 */
package com.vallelia.watermark.camera.view.dialogpicker

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The date picker's columns keep the picked date between 1990-01-01 and the end it is given. */
@RunWith(RobolectricTestRunner::class)
class DateTimePickerDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Drags a column up by [rows] rows and lets go, as a finger does. */
    private fun drag(picker: PickerView, rows: Int) {
        // One row is taken as 40 dp, converted to pixels, so each step of the drag moves the
        // finger by one row.
        val rowHeight = 40 * activity.resources.displayMetrics.density
        val time = SystemClock.uptimeMillis()
        // All events share one down time; each move comes 1 ms later and one row higher, starting
        // at y = 300.
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 300f, 0))
        for (i in 1..rows) {
            picker.dispatchTouchEvent(MotionEvent.obtain(time, time + i, MotionEvent.ACTION_MOVE, 10f, 300f - i * rowHeight, 0))
        }
        // The finger lifts where the last move ended, so the release adds no distance.
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time + rows + 1, MotionEvent.ACTION_UP, 10f, 300f - rows * rowHeight, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun columnsNarrowToTheEndDateOnceTheColumnsBeforeReachIt() {
        // The end "1992-03-10 08:00" limits the years to 1990–1992 and, in 1992, the months to
        // January–March.
        val dialog = DateTimePickerDialog(activity, null, "1992-03-10 08:00")
        assertTrue(dialog.isAvailable)
        // As the editor's date row sets them: the columns stop at their ends.
        listOf(dialog.yearPicker, dialog.monthPicker, dialog.dayPicker).forEach { it.setCanScrollLoop(false) }
        dialog.dialog.show()
        assertEquals(listOf("1990", "1991", "1992"), dialog.yearList)
        assertEquals(12, dialog.monthList.size)

        // Two rows up moves from 1990 to 1992, and the month list narrows to 01–03.
        drag(dialog.yearPicker, 2)
        assertEquals(1992, dialog.currentCalendar.get(java.util.Calendar.YEAR))
        assertEquals(listOf("01", "02", "03"), dialog.monthList)

        // Five rows would go past March, but with looping off the column stops at index 2, and the
        // days narrow to 1–10.
        drag(dialog.monthPicker, 5)
        assertEquals(2, dialog.currentCalendar.get(java.util.Calendar.MONTH))
        assertEquals((1..10).map { "%02d".format(it) }, dialog.dayList)

        // Twenty rows stops at day 10, the end's day, and the hours narrow to 00–08 to match the
        // end time of 08:00.
        drag(dialog.dayPicker, 20)
        assertEquals(10, dialog.currentCalendar.get(java.util.Calendar.DAY_OF_MONTH))
        assertEquals((0..8).map { "%02d".format(it) }, dialog.hourList)
    }

    @Test
    fun aYearThatClampsTheMonthKeepsTheDayInsideIt() {
        // The end falls in February 1992, so picking 1992 leaves only January and February.
        val dialog = DateTimePickerDialog(activity, null, "1992-02-10 08:00")
        listOf(dialog.yearPicker, dialog.monthPicker, dialog.dayPicker).forEach { it.setCanScrollLoop(false) }
        dialog.dialog.show()
        // Four rows up takes the month from January to May, and thirty rows takes the day to 31.
        drag(dialog.monthPicker, 4)
        drag(dialog.dayPicker, 30)
        assertEquals(31, dialog.currentCalendar.get(java.util.Calendar.DAY_OF_MONTH))

        // 31 May 1990 to 1992, whose last month is February: 10 February, not 2 March.
        drag(dialog.yearPicker, 2)
        // The month is clamped to index 1, February, and the day to 10, the end's day, instead of
        // 31 spilling into March.
        assertEquals(1, dialog.currentCalendar.get(java.util.Calendar.MONTH))
        assertEquals(10, dialog.currentCalendar.get(java.util.Calendar.DAY_OF_MONTH))
    }
}
