/*
 * Fills the calendar watermark from today's date with the month and day, the lunar date, and the
 * 干支 year, month and day names. Two independent passes run. The first walks
 * LunarCalendar.lunarInfo year by year and then month by month from the base date, and sets the
 * cyclical fields on lunarCalendar while holding its lock. The second reads the packed
 * lunarNewYear and lunarMonthInfo tables to find the lunar year, month, day and leap flag. The
 * later name lookups use the string arrays that the first pass loads.
 */
package com.vallelia.watermark.camera.view.watermark

import android.annotation.SuppressLint
import android.content.Context
import com.vallelia.watermark.camera.bean.WaterMarkBeanCalendar
import com.vallelia.watermark.camera.databinding.ViewWaterMarkCalendarBinding
import com.xuanyuwhcm.bdsyap.R
import app.collage.DateUtils
import app.watermark.LunarCalendar
import java.util.Calendar

/**
 * 日历 水印
 */
class WaterMarkCalendarView(context: Context) : WaterMarkBaseVMView<WaterMarkBeanCalendar, ViewWaterMarkCalendarBinding>(context) {
    override fun getLayoutId() = R.layout.view_water_mark_calendar

    val lunarCalendar = LunarCalendar()

    @SuppressLint("SetTextI18n")
    override fun setDataToView(data: WaterMarkBeanCalendar) {

        val date = DateUtils.long2Str(System.currentTimeMillis(), false)
        val dates = date.split("-")
        dataBinding?.tvMonth?.text = dates[1] + "月"
        dataBinding?.tvDay?.text = dates[2]

        val year = Integer.parseInt(dates[0])
        val month = Integer.parseInt(dates[1])
        val day = Integer.parseInt(dates[2])
        // 以1900年1月31日为基准，计算干支年、月、日的序号
        synchronized(lunarCalendar) {
            // Each array is loaded from resources only while it is still null, so the class-level
            // arrays stay filled for later views.
            if (lunarCalendar.trunks == null) {
                lunarCalendar.trunks = context.resources.getStringArray(R.array.trunk_string_array)
            }
            if (lunarCalendar.branches == null) {
                lunarCalendar.branches = context.resources.getStringArray(R.array.branch_string_array)
            }
            if (LunarCalendar.lunarFirstOfMonth == null) {
                LunarCalendar.lunarFirstOfMonth = context.resources.getStringArray(R.array.lunar_first_of_month)
            }
            if (LunarCalendar.lunarStr == null) {
                LunarCalendar.lunarStr = context.resources.getStringArray(R.array.lunar_str)
            }
            // Both Calendars keep the current time of day, so the difference is close to whole
            // days (minutes off where the zone's offset in 1900 differs): rounded to the nearest day.
            val solarDate = Calendar.getInstance()
            solarDate.set(year, month - 1, day)
            val solarTime = solarDate.time.time
            val baseDate = Calendar.getInstance()
            baseDate.set(1900, 0, 31)
            val diffMillis = solarTime - baseDate.time.time
            var offset = Math.round(diffMillis / 86400000.0)
            // cyclicalDay is the rounded day count shifted by 40. cyclicalMonth starts at 14 and
            // gains 12 per whole lunar year and 1 per regular month passed.
            lunarCalendar.cyclicalDay = offset.toInt() + 40
            lunarCalendar.cyclicalMonth = 14
            var yearCursor = 1900
            var yearDays = 0
            // Subtracts one lunar year at a time while offset is positive and the cursor is below
            // 2050. A year has 348 days, plus one for each set bit from 0x8000 down to 0x10, plus
            // 29 or 30 leap days when the low four bits are nonzero. Five set bits and a 29-day
            // leap month give 348 + 5 + 29 = 382.
            while (yearCursor < 2050 && offset > 0L) {
                var days = 348
                var bit = 0x8000
                while (bit > 8) {
                    if ((LunarCalendar.lunarInfo[yearCursor - 1900] and bit) != 0) days++
                    bit = bit shr 1
                }
                val info = LunarCalendar.lunarInfo[yearCursor - 1900]
                val leapDays = if ((info and 0xf) != 0) {
                    if ((info and 0x10000) != 0) 30 else 29
                } else {
                    0
                }
                yearDays = days + leapDays
                offset -= yearDays.toLong()
                lunarCalendar.cyclicalMonth += 12
                yearCursor++
            }
            // A negative offset means the last year overshot. Undoing it leaves offset as the
            // 0-based day within yearCursor's year.
            if (offset < 0L) {
                offset += yearDays.toLong()
                yearCursor--
                lunarCalendar.cyclicalMonth -= 12
            }
            lunarCalendar.cyclicalYear = yearCursor - 1864
            val yearIndex = yearCursor - 1900
            val leapMonth = LunarCalendar.lunarInfo[yearIndex] and 0xf
            var monthIndex = 1
            var inLeapMonth = false
            // On reaching the month after the leap month, monthIndex steps back and the leap
            // month's days are taken with inLeapMonth set, which skips the cyclicalMonth
            // increment. The next pass takes the regular month and clears the flag. With leapMonth
            // 4 the order is 1, 2, 3, 4, leap 4, 5.
            while (monthIndex < 13 && offset > 0L) {
                val monthDays: Int
                if (leapMonth > 0 && monthIndex == leapMonth + 1 && !inLeapMonth) {
                    val info = LunarCalendar.lunarInfo[yearIndex]
                    monthIndex--
                    monthDays = if ((info and 0xf) != 0) {
                        if ((info and 0x10000) == 0) 29 else 30
                    } else {
                        0
                    }
                    inLeapMonth = true
                } else {
                    monthDays = if ((LunarCalendar.lunarInfo[yearIndex] and (0x10000 shr monthIndex)) == 0) 29 else 30
                }
                if (inLeapMonth && monthIndex == leapMonth + 1) {
                    inLeapMonth = false
                }
                offset -= monthDays.toLong()
                if (!inLeapMonth) {
                    lunarCalendar.cyclicalMonth++
                }
                monthIndex++
            }
            if (offset == 0L && leapMonth > 0 && monthIndex == leapMonth + 1 && !inLeapMonth) {
                lunarCalendar.cyclicalMonth--
            }
            if (offset < 0L) {
                lunarCalendar.cyclicalMonth--
            }
        }

        // 公历转农历：[年, 月, 日, 是否闰月]
        val solarYear = Integer.parseInt(dates[0])
        val solarMonth = Integer.parseInt(dates[1])
        val solarDay = Integer.parseInt(dates[2])
        val lunar = IntArray(4)
        val newYears = LunarCalendar.lunarNewYear
        var index = solarYear - newYears[0]
        // Entries pack a date as year shl 9, month shl 5 and day. Today is packed the same way, so
        // a packed today below newYears[index] falls before that lunar new year, and the previous
        // entry is used.
        if (newYears[index] > ((solarYear shl 9) or (solarMonth shl 5) or solarDay)) {
            index--
        }
        val newYear = newYears[index]
        // Unpacks the entry's year from bits 9 to 20, month from bits 5 to 8 and day from bits 0
        // to 4, and counts the days from there to today.
        val offsetDays = LunarCalendar.solarToDays(solarYear, solarMonth, solarDay) -
                LunarCalendar.solarToDays((0x1ffe00 and newYear) shr 9, (newYear and 0x1e0) shr 5, newYear and 0x1f)
        val monthInfo = LunarCalendar.lunarMonthInfo[index]
        val leap = (0x1e000 and monthInfo) shr 13
        val lunarYear = index + newYears[0]
        var dayOffset = offsetDays + 1L
        var lunarMonth = 1
        // Slot lengths come from bits 12 down to 0 (30 when set). With a 1-based dayOffset of 45
        // and a 30-day first slot, the walk stops in slot 2 with 15.
        for (i in 0 until 13) {
            val bit = 12 - i
            val monthDays = if ((((1 shl bit) and monthInfo) shr bit) == 1) 30L else 29L
            if (dayOffset <= monthDays) break
            lunarMonth++
            dayOffset -= monthDays
        }
        lunar[0] = lunarYear
        lunar[1] = lunarMonth
        lunar[3] = 0
        // Slots count the leap month separately, so slots past it shift down by one. With leap 4,
        // slot 5 becomes leap month 4 (lunar[3] = 1) and slot 6 becomes month 5.
        if (leap != 0 && lunarMonth > leap) {
            lunar[1] = lunarMonth - 1
            if (lunarMonth == leap + 1) {
                lunar[3] = 1
            }
        }
        lunar[2] = dayOffset.toInt()

        val monthText = lunarCalendar.getLunarMonthName(lunar[1], lunar[3])
        // On day 1 the text is the month name alone. Other days add lunarStr at day minus 1, so
        // day 15 reads index 14.
        val dayText = synchronized(lunarCalendar) {
            if (lunar[2] == 1) {
                lunarCalendar.getLunarMonthName(lunar[1], lunar[3])
            } else {
                LunarCalendar.lunarStr[lunar[2] - 1]
            }
        }
        val lunarDate = if (lunar[2] == 1) dayText else monthText + dayText
        dataBinding?.tvLunarDate?.text = lunarDate

        dataBinding?.tvGzYear?.text = synchronized(lunarCalendar) {
            "${lunarCalendar.cyclicalName(lunarCalendar.cyclicalYear)}${lunarCalendar.yearSuffix()}"
        } + "年 "
        dataBinding?.tvGzMonth?.text = synchronized(lunarCalendar) {
            // The same count indexes both arrays by remainder, so 25 gives trunks[5] and
            // branches[1].
            lunarCalendar.trunks[lunarCalendar.cyclicalMonth % 10] + lunarCalendar.branches[lunarCalendar.cyclicalMonth % 12]
        } + "月"
        dataBinding?.tvGzDay?.text = "${lunarCalendar.cyclicalDayName()}日"
    }
}
