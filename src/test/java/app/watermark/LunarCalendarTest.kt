/*
 * Checks the packed tables in LunarCalendar against the lunar library for every year from 1900 to
 * 2100. The lunarNewYear table gives each year's solar new-year date, and lunarMonthInfo gives its
 * leap month and month lengths. The older lunarInfo table is checked only for years before 2050.
 * Two fixed anchors at the end pin known dates, so a shared mistake in both the tables and the
 * library would still show.
 */
package app.watermark

import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarYear
import com.nlf.calendar.Solar
import org.junit.Assert.assertEquals
import org.junit.Test

/** LunarCalendar's tables, checked against a published lunar calendar (cn.6tail:lunar, test scope only). */
class LunarCalendarTest {

    @Test
    fun tablesGiveEachLunarYearsNewYearMonthsAndLeapMonth() {
        val base = LunarCalendar.lunarNewYear[0]
        for (year in 1900..2100) {
            // The library's own date for lunar 1 January of the year is the reference for the
            // packed value.
            val newYear = Lunar.fromYmd(year, 1, 1).solar
            val packed = LunarCalendar.lunarNewYear[year - base]
            // Packed layout: the year sits in bits 9 and up, the month in bits 5..8 and the day in
            // bits 0..4. For example, 10 February 2024 is 2024 shl 9 or 2 shl 5 or 10 = 1036288 +
            // 64 + 10 = 1036362.
            assertEquals("new year $year", newYear.toYmd(), Solar.fromYmd(packed shr 9, (packed shr 5) and 0xf, packed and 0x1f).toYmd())

            val months = LunarYear.fromYear(year).monthsInYear
            val info = LunarCalendar.lunarMonthInfo[year - base]
            // Bits 13..16 (mask 0x1e000) hold the leap month as a month number, compared with the
            // library's value.
            assertEquals("leap month $year", LunarYear.fromYear(year).leapMonth, (info and 0x1e000) shr 13)
            // Month-length bits run down from bit 12 in the year's own month order, leap month
            // included; a set bit means 30 days and a clear bit 29.
            months.forEachIndexed { i, month ->
                assertEquals("month ${month.month} of $year", month.dayCount, if ((info shr (12 - i)) and 1 == 1) 30 else 29)
            }
            if (year < 2050) {
                val old = LunarCalendar.lunarInfo[year - 1900]
                // In the older table the low four bits hold the leap month.
                assertEquals("leap month $year", LunarYear.fromYear(year).leapMonth, old and 0xf)
                for (month in months) {
                    // Ordinary month m uses bit 0x10000 shr m, so month 1 is 0x8000 and month 12
                    // is 0x10, while bit 0x10000 itself gives the leap month's length.
                    val bit = if (month.isLeap) 0x10000 else 0x10000 shr month.month
                    assertEquals("month ${month.month} of $year", month.dayCount, if (old and bit != 0) 30 else 29)
                }
            }
        }
        // Anchors: the Spring Festival of 2024 fell on 10 February, and 2023 had a leap second month.
        assertEquals((2024 shl 9) or (2 shl 5) or 10, LunarCalendar.lunarNewYear[2024 - base])
        assertEquals(2, LunarCalendar.lunarInfo[2023 - 1900] and 0xf)
    }
}
