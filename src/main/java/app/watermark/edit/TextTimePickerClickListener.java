/*
 * On click, builds a date-time picker seeded with the current time as formatted by DateUtils, with
 * a DateTimeSelectCallback bound to the text bean and view. It then sets the picker up as
 * non-cancellable, date-only, without looping or animation, fills the year list, selects the
 * current year and shows the dialog. Every one of these steps is guarded by isAvailable(), so an
 * unavailable dialog is built but never shown.
 */
package app.watermark.edit;

import android.view.View;

import app.collage.DateUtils;

import com.vallelia.watermark.camera.bean.WaterMarkEditSelectTextBean;
import com.vallelia.watermark.camera.view.dialogpicker.DateTimePickerDialog;
import com.vallelia.watermark.camera.view.watermark.edit.WaterEditSelectTextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextTimePickerClickListener implements View.OnClickListener {
    public final WaterMarkEditSelectTextBean textBean;
    public final WaterEditSelectTextView view;

    public TextTimePickerClickListener(WaterMarkEditSelectTextBean waterMarkEditSelectTextBean, WaterEditSelectTextView waterEditSelectTextView) {
        this.view = waterEditSelectTextView;
        this.textBean = waterMarkEditSelectTextBean;
    }

    @Override
    public final void onClick(View view) {
        WaterEditSelectTextView waterEditSelectTextView = this.view;
        WaterMarkEditSelectTextBean waterMarkEditSelectTextBean = this.textBean;
        Intrinsics.checkNotNullParameter(waterEditSelectTextView, "this$0");
        Intrinsics.checkNotNullParameter(waterMarkEditSelectTextBean, "$data");
        String time = DateUtils.formatTime(System.currentTimeMillis(), true);
        // A new dialog and callback are created on every click, so earlier selections do not carry
        // over.
        DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(waterEditSelectTextView.getContext(),
                new DateTimeSelectCallback(waterMarkEditSelectTextBean, waterEditSelectTextView), time);
        if (dateTimePickerDialog.isAvailable()) {
            dateTimePickerDialog.dialog.setCancelable(false);
        }
        if (dateTimePickerDialog.isAvailable()) {
            // Toggle display flags 1 and 2 and hide the hour and minute columns
            Integer[] flags = {1, 2};
            for (int j = 0; j < 2; j++) {
                // XOR toggles each flag. For example, with pickerMask at 3, applying 1 gives 2 and
                // applying 2 then gives 0. Running the loop a second time would restore the
                // earlier value.
                dateTimePickerDialog.pickerMask = flags[j].intValue() ^ dateTimePickerDialog.pickerMask;
            }
            // 8 is View.GONE, so the hidden hour and minute columns also take no space in the
            // layout.
            dateTimePickerDialog.hourPicker.setVisibility(8);
            dateTimePickerDialog.hourUnit.setVisibility(8);
            dateTimePickerDialog.minutePicker.setVisibility(8);
            dateTimePickerDialog.minuteUnit.setVisibility(8);
        }
        if (dateTimePickerDialog.isAvailable()) {
            // Turns off wrap-around scrolling on all five columns, including the hour and minute
            // columns that were just hidden.
            dateTimePickerDialog.yearPicker.setCanScrollLoop(false);
            dateTimePickerDialog.monthPicker.setCanScrollLoop(false);
            dateTimePickerDialog.dayPicker.setCanScrollLoop(false);
            dateTimePickerDialog.hourPicker.setCanScrollLoop(false);
            dateTimePickerDialog.minutePicker.setCanScrollLoop(false);
        }
        if (dateTimePickerDialog.isAvailable()) {
            // Turns off scroll animation on every column in the same way.
            dateTimePickerDialog.yearPicker.setCanShowAnim(false);
            dateTimePickerDialog.monthPicker.setCanShowAnim(false);
            dateTimePickerDialog.dayPicker.setCanShowAnim(false);
            dateTimePickerDialog.hourPicker.setCanShowAnim(false);
            dateTimePickerDialog.minutePicker.setCanShowAnim(false);
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (dateTimePickerDialog.isAvailable()) {
            if (dateTimePickerDialog.isAvailable()) {
                // Clamps the current time into the range from startCalendar to endCalendar. A time
                // before the start becomes the start, and a time after the end becomes the end.
                // The currentCalendar is then set to the clamped value.
                if (currentTimeMillis < dateTimePickerDialog.startCalendar.getTimeInMillis()) {
                    currentTimeMillis = dateTimePickerDialog.startCalendar.getTimeInMillis();
                } else if (currentTimeMillis > dateTimePickerDialog.endCalendar.getTimeInMillis()) {
                    currentTimeMillis = dateTimePickerDialog.endCalendar.getTimeInMillis();
                }
                dateTimePickerDialog.currentCalendar.setTimeInMillis(currentTimeMillis);
                // The list is cleared first so that this setup does not add the same years twice.
                dateTimePickerDialog.yearList.clear();
                int year = dateTimePickerDialog.minYear;
                int maxYear = dateTimePickerDialog.maxYear;
                // Adds every year from minYear to maxYear, both included. For example, 10 to 12
                // gives "10", "11", "12". If minYear is greater than maxYear, the list stays
                // empty.
                if (year <= maxYear) {
                    while (true) {
                        int nextYear = year + 1;
                        dateTimePickerDialog.yearList.add(String.valueOf(year));
                        // The loop ends on equality rather than by testing year <= maxYear after
                        // incrementing. This lets it stop even when maxYear is Integer.MAX_VALUE,
                        // where year + 1 would wrap to a negative number.
                        if (year == maxYear) {
                            break;
                        }
                        year = nextYear;
                    }
                }
                dateTimePickerDialog.yearPicker.setDataList(dateTimePickerDialog.yearList);
                // get(1) is Calendar.YEAR. Subtracting minYear turns the clamped year into its
                // index in yearList, so year 12 with minYear 10 selects index 2.
                dateTimePickerDialog.yearPicker.setSelected(dateTimePickerDialog.currentCalendar.get(1) - dateTimePickerDialog.minYear);
                dateTimePickerDialog.updateMonths(0, false);
                // The dialog is shown only after the lists and the selection are set, so it opens
                // on the clamped current date.
                dateTimePickerDialog.dialog.show();
            }
        }
    }
}
