/*
 * Presents a five-wheel year, month, day, hour and minute picker bounded by a fixed start of
 * 1990-01-01 00:00 and a caller-given end time, and writes the confirmed time to the callback's
 * bean and view. currentCalendar holds the selection. Each wheel change updates it in onSelect and
 * starts a cascade in which updateMonths, updateDays, updateHours and updateMinutes run in turn,
 * each posted after a delay. Each stage rebuilds its wheel's rows for the fields above it and
 * clamps the calendar into them. A failed constructor leaves the views unset, and isAvailable
 * reports this. dismiss releases the wheels.
 */
package com.vallelia.watermark.camera.view.dialogpicker;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.watermark.edit.DateTimeSelectCallback;

import com.xuanyuwhcm.bdsyap.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.collage.DateUtils;

public final class DateTimePickerDialog implements View.OnClickListener, PickerView.OnSelectListener {
    public Context context;
    public Dialog dialog;
    public TextView hourUnit, minuteUnit;
    public PickerView yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    /**
     * Bit flags for the hour and minute wheels. A cleared bit fixes that wheel to one value and
     * stops it scrolling; the constructor sets both bits.
     */
    public int pickerMask;

    public DateTimeCallback callback;

    /**
     * startCalendar and endCalendar are the fixed bounds. currentCalendar is the live selection:
     * it starts at the start time, and confirm formats it.
     */
    public Calendar startCalendar, endCalendar, currentCalendar;
    /**
     * Month values here are 1-based, unlike Calendar.MONTH, and the wheels' texts use the same
     * numbering.
     */
    public int minYear, maxYear, minMonth, maxMonth, minDay, maxDay, minHour, maxHour, minMinute, maxMinute;

    public ArrayList yearList = new ArrayList();
    public ArrayList monthList = new ArrayList();
    public ArrayList dayList = new ArrayList();
    public ArrayList hourList = new ArrayList();
    public ArrayList minuteList = new ArrayList();
    /**
     * Zero-pads to two digits, so month 3 reads "03". onSelect parses these texts back with
     * Integer.parseInt.
     */
    public DecimalFormat formatter = new DecimalFormat("00");

    private static final int MASK_HOUR = 0x01;
    private static final int MASK_MINUTE = 0x02;

    public boolean initialized;

    public DateTimePickerDialog(Context context, DateTimeCallback callback, String endDate) {
        this.pickerMask = MASK_HOUR | MASK_MINUTE;
        // A failed parse leaves 0, which the check below treats as not initialized. This covers an
        // endDate that is null or unparseable.
        long start = 0, end = 0;
        try {
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            start = sdf.parse("1990-01-01 00:00").getTime();
        } catch (Throwable ignore) {
        }
        try {
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            end = sdf.parse(endDate).getTime();
        } catch (Throwable ignore) {
        }

        // An end at or before 1990-01-01 00:00 also fails here, because the start must be below
        // the end.
        if (context == null || start <= 0 || start >= end) {
            this.initialized = false;
            return;
        }

        this.context = context;
        this.callback = callback;
        this.startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(start);
        this.endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(end);
        this.currentCalendar = Calendar.getInstance();

        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date_picker);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(this);

        hourUnit = dialog.findViewById(R.id.tv_hour_unit);
        minuteUnit = dialog.findViewById(R.id.tv_minute_unit);
        yearPicker = dialog.findViewById(R.id.dpv_year);
        yearPicker.setOnSelectListener(this);
        monthPicker = dialog.findViewById(R.id.dpv_month);
        monthPicker.setOnSelectListener(this);
        dayPicker = dialog.findViewById(R.id.dpv_day);
        dayPicker.setOnSelectListener(this);
        hourPicker = dialog.findViewById(R.id.dpv_hour);
        hourPicker.setOnSelectListener(this);
        minutePicker = dialog.findViewById(R.id.dpv_minute);
        minutePicker.setOnSelectListener(this);

        currentCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
        minYear = startCalendar.get(Calendar.YEAR);
        minMonth = startCalendar.get(Calendar.MONTH) + 1;
        minDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        minHour = startCalendar.get(Calendar.HOUR_OF_DAY);
        minMinute = startCalendar.get(Calendar.MINUTE);
        maxYear = endCalendar.get(Calendar.YEAR);
        maxMonth = endCalendar.get(Calendar.MONTH) + 1;
        maxDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        maxHour = endCalendar.get(Calendar.HOUR_OF_DAY);
        maxMinute = endCalendar.get(Calendar.MINUTE);

        // Each flag also requires all coarser fields to match. Both times are parsed to the minute
        // and start < end, so at least one flag is false and one branch below runs.
        boolean sameYear = minYear == maxYear;
        boolean sameMonth = sameYear && minMonth == maxMonth;
        boolean sameDay = sameMonth && minDay == maxDay;
        boolean sameHour = sameDay && minHour == maxHour;
        boolean sameMinute = sameHour && minMinute == maxMinute;

        if (!sameYear) {
            // The first fill shows the start's own ranges. Example: endDate "2024-05-10 08:30"
            // gives years 1990..2024, months 01..12, days 01..31 (January), hours 00..23 and
            // minutes 00..59.
            setupPickers(12, startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59);
        } else if (!sameMonth) {
            setupPickers(maxMonth, startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59);
        } else if (!sameDay) {
            setupPickers(maxMonth, maxDay, 23, 59);
        } else if (!sameHour) {
            setupPickers(maxMonth, maxDay, maxHour, 59);
        } else if (!sameMinute) {
            setupPickers(maxMonth, maxDay, maxHour, maxMinute);
        }

        this.initialized = true;
    }

    /**
     * 初始化各选择器的数据源和当前选中项
     */
    public final void setupPickers(int maxMonth, int maxDay, int maxHour, int maxMinute) {
        // Appends to the lists without clearing them, whereas the update methods clear the lists
        // before refilling them.
        for (int i = minYear; i <= maxYear; i++) {
            yearList.add(String.valueOf(i));
        }
        for (int i = minMonth; i <= maxMonth; i++) {
            monthList.add(formatter.format(i));
        }
        for (int i = minDay; i <= maxDay; i++) {
            dayList.add(formatter.format(i));
        }
        // With the hour bit cleared, the wheel holds only the start hour.
        if ((pickerMask & MASK_HOUR) != MASK_HOUR) {
            hourList.add(formatter.format(minHour));
        } else {
            for (int i = minHour; i <= maxHour; i++) {
                hourList.add(formatter.format(i));
            }
        }
        if ((pickerMask & MASK_MINUTE) != MASK_MINUTE) {
            minuteList.add(formatter.format(minMinute));
        } else {
            for (int i = minMinute; i <= maxMinute; i++) {
                minuteList.add(formatter.format(i));
            }
        }
        yearPicker.setDataList(yearList);
        // Index 0 on every wheel is the start value, which matches currentCalendar being set to
        // the start time.
        yearPicker.setSelected(0);
        monthPicker.setDataList(monthList);
        monthPicker.setSelected(0);
        dayPicker.setDataList(dayList);
        dayPicker.setSelected(0);
        hourPicker.setDataList(hourList);
        hourPicker.setSelected(0);
        minutePicker.setDataList(minuteList);
        minutePicker.setSelected(0);
        updateScrollable();
    }

    @Override
    public final void onSelect(PickerView view, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Texts that are not integers are ignored and leave the calendar unchanged.
        int value;
        try {
            value = Integer.parseInt(text);
        } catch (Throwable ignore) {
            return;
        }
        switch (view.getId()) {
            case R.id.dpv_year:
                // Adding the difference instead of calling set() lets Calendar pull the day back
                // when it does not exist in the new year. For example, 2020-02-29 moved to 2021
                // becomes 2021-02-28.
                currentCalendar.add(Calendar.YEAR, value - currentCalendar.get(Calendar.YEAR));
                // A wheel change rebuilds only the wheels below it, with 100 ms between stages and
                // animation forced.
                updateMonths(100, true);
                break;
            case R.id.dpv_month:
                int month = currentCalendar.get(Calendar.MONTH) + 1;
                currentCalendar.add(Calendar.MONTH, value - month);
                updateDays(100, true);
                break;
            case R.id.dpv_day:
                // set() replaces only this field, and updateHours and updateMinutes then clamp the
                // finer fields to the new day's bounds.
                currentCalendar.set(Calendar.DAY_OF_MONTH, value);
                updateHours(100, true);
                break;
            case R.id.dpv_hour:
                currentCalendar.set(Calendar.HOUR_OF_DAY, value);
                updateMinutes(true);
                break;
            case R.id.dpv_minute:
                currentCalendar.set(Calendar.MINUTE, value);
                break;
        }
    }

    public final void updateMonths(long delay, boolean force) {
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int startMonth, endMonth;
        // A single-year span uses both bounds. The first year starts at minMonth, the last year
        // ends at maxMonth, and any year between shows 01..12.
        if (minYear == maxYear) {
            startMonth = minMonth;
            endMonth = maxMonth;
        } else if (currentYear == minYear) {
            startMonth = minMonth;
            endMonth = 12;
        } else if (currentYear == maxYear) {
            startMonth = 1;
            endMonth = maxMonth;
        } else {
            startMonth = 1;
            endMonth = 12;
        }
        monthList.clear();
        for (int i = startMonth; i <= endMonth; i++) {
            monthList.add(formatter.format(i));
        }
        monthPicker.setDataList(monthList);

        int month = currentCalendar.get(Calendar.MONTH) + 1;
        // Clamps the month into [startMonth, endMonth], and the selected index is its offset from
        // startMonth. Example: months 01..06 with a current month of 09 gives 06 at index 5. As in
        // onSelect, add() keeps the day inside the clamped month.
        month = month < startMonth ? startMonth : Math.min(month, endMonth);
        currentCalendar.add(Calendar.MONTH, month - 1 - currentCalendar.get(Calendar.MONTH));
        monthPicker.setSelected(month - startMonth);
        if (force) {
            monthPicker.startAnim();
        }

        // The next stage runs delay ms later on the UI thread. With delay 100, a year change
        // rebuilds days, hours and minutes at about 100, 200 and 300 ms.
        monthPicker.postDelayed(() -> updateDays(delay, force), delay);
    }

    public final void updateDays(long delay, boolean force) {
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
        int startDay, endDay;
        // Days follow the month cases, except that the month length comes from currentCalendar, so
        // February 2024 gives 01..29.
        if (minYear == maxYear && minMonth == maxMonth) {
            startDay = minDay;
            endDay = maxDay;
        } else if (currentYear == minYear && currentMonth == minMonth) {
            startDay = minDay;
            endDay = currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else if (currentYear == maxYear && currentMonth == maxMonth) {
            startDay = 1;
            endDay = maxDay;
        } else {
            startDay = 1;
            endDay = currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        dayList.clear();
        for (int i = startDay; i <= endDay; i++) {
            dayList.add(formatter.format(i));
        }
        dayPicker.setDataList(dayList);

        int day = currentCalendar.get(Calendar.DAY_OF_MONTH);
        // Example: with an end of 2024-05-10 and a current day of 25 in May 2024, the days run
        // 01..10, so the day clamps to 10 at index 9.
        day = day < startDay ? startDay : Math.min(day, endDay);
        currentCalendar.set(Calendar.DAY_OF_MONTH, day);
        dayPicker.setSelected(day - startDay);
        if (force) {
            dayPicker.startAnim();
        }

        dayPicker.postDelayed(() -> updateHours(delay, force), delay);
    }

    public final void updateHours(long delay, boolean force) {
        // With the hour bit cleared, the wheel keeps its single value, but the cascade still goes
        // on to minutes.
        if ((pickerMask & MASK_HOUR) == MASK_HOUR) {
            int currentYear = currentCalendar.get(Calendar.YEAR);
            int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
            int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
            int startHour, endHour;
            if (minYear == maxYear && minMonth == maxMonth && minDay == maxDay) {
                startHour = minHour;
                endHour = maxHour;
            } else if (currentYear == minYear && currentMonth == minMonth && currentDay == minDay) {
                startHour = minHour;
                endHour = 23;
            } else if (currentYear == maxYear && currentMonth == maxMonth && currentDay == maxDay) {
                startHour = 0;
                endHour = maxHour;
            } else {
                startHour = 0;
                endHour = 23;
            }
            hourList.clear();
            for (int i = startHour; i <= endHour; i++) {
                hourList.add(formatter.format(i));
            }
            hourPicker.setDataList(hourList);

            int hour = currentCalendar.get(Calendar.HOUR_OF_DAY);
            hour = hour < startHour ? startHour : Math.min(hour, endHour);
            currentCalendar.set(Calendar.HOUR_OF_DAY, hour);
            hourPicker.setSelected(hour - startHour);
            if (force) {
                hourPicker.startAnim();
            }
        }
        hourPicker.postDelayed(() -> updateMinutes(force), delay);
    }

    public final void updateMinutes(boolean force) {
        if ((pickerMask & MASK_MINUTE) == MASK_MINUTE) {
            int currentYear = currentCalendar.get(Calendar.YEAR);
            int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
            int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
            int currentHour = currentCalendar.get(Calendar.HOUR_OF_DAY);
            int startMinute, endMinute;
            // The minute range is narrowed only when the year, month, day and hour all sit at a
            // bound; otherwise it is 00..59.
            if (minYear == maxYear && minMonth == maxMonth && minDay == maxDay && minHour == maxHour) {
                startMinute = minMinute;
                endMinute = maxMinute;
            } else if (currentYear == minYear && currentMonth == minMonth && currentDay == minDay && currentHour == minHour) {
                startMinute = minMinute;
                endMinute = 59;
            } else if (currentYear == maxYear && currentMonth == maxMonth && currentDay == maxDay && currentHour == maxHour) {
                startMinute = 0;
                endMinute = maxMinute;
            } else {
                startMinute = 0;
                endMinute = 59;
            }
            minuteList.clear();
            for (int i = startMinute; i <= endMinute; i++) {
                minuteList.add(formatter.format(i));
            }
            minutePicker.setDataList(minuteList);

            int minute = currentCalendar.get(Calendar.MINUTE);
            minute = minute < startMinute ? startMinute : Math.min(minute, endMinute);
            currentCalendar.set(Calendar.MINUTE, minute);
            minutePicker.setSelected(minute - startMinute);
            if (force) {
                minutePicker.startAnim();
            }
        }
        // The cascade ends here, so the scroll flags are refreshed after every list has been
        // rebuilt.
        updateScrollable();
    }

    public final void updateScrollable() {
        // A wheel with one row, or with its mask bit cleared, cannot scroll.
        yearPicker.setCanScroll(yearList.size() > 1);
        monthPicker.setCanScroll(monthList.size() > 1);
        dayPicker.setCanScroll(dayList.size() > 1);
        hourPicker.setCanScroll(hourList.size() > 1 && (pickerMask & MASK_HOUR) == MASK_HOUR);
        minutePicker.setCanScroll(minuteList.size() > 1 && (pickerMask & MASK_MINUTE) == MASK_MINUTE);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // callback is the DateTimeSelectCallback given to the constructor. The formatted time
            // is stored in its bean and shown in its view's text.
            case R.id.tv_confirm:
                if (callback != null) {
                    // The calendar already holds the clamped selection, so no wheel text is read
                    // here.
                    long timeInMillis = currentCalendar.getTimeInMillis();
                    DateTimeSelectCallback listener = (DateTimeSelectCallback) callback;
                    String detail = DateUtils.long2Str(timeInMillis, false);
                    listener.textBean.setDetail(detail);
                    listener.view.getDataBinding().title.setText(detail);
                }
                dismiss();
                break;
            default:
                break;
        }
        // Both buttons clear dialog through dismiss(), so this only acts for other ids.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final boolean isAvailable() {
        // This is false after a failed constructor, which never creates the dialog, and after
        // dismiss(), which nulls it.
        return initialized && dialog != null;
    }

    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference makes repeated calls do nothing, so each wheel's onDestroy
            // runs at most once.
            dialog = null;
            yearPicker.onDestroy();
            monthPicker.onDestroy();
            dayPicker.onDestroy();
            hourPicker.onDestroy();
            minutePicker.onDestroy();
        }
    }

    public interface DateTimeCallback {
    }
}
