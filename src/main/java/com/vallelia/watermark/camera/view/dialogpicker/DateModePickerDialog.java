/*
 * Shows a centered, untitled dialog with one non-looping wheel of date-and-time text rows, and
 * writes the chosen row's index back as a date mode. The constructor builds the dialog and its
 * rows. onSelect records the text the wheel reports. Confirm maps that text back to its index,
 * stores the index in the callback's bean and refreshes the bean's view label. Both buttons then
 * dismiss the dialog and release the wheel.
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

import app.watermark.DateFormatUtil;
import app.watermark.edit.DateSelectCallback;

import com.vallelia.watermark.camera.bean.WaterMarkEditSelectDateBean;
import com.vallelia.watermark.camera.view.watermark.edit.WaterEditSelectDateModeView;
import com.xuanyuwhcm.bdsyap.R;

import java.util.LinkedList;

public final class DateModePickerDialog implements View.OnClickListener, PickerView.OnSelectListener {
    public Context context;
    public Dialog dialog;
    public PickerView modePicker;

    public ModeCallback callback;

    /**
     * Row i is the text for mode i, so the order of this list is the mode numbering that confirm
     * writes back.
     */
    public LinkedList<String> modes = new LinkedList<>();
    /**
     * Holds the last non-empty text the wheel reported. It stays null until the user scrolls, and
     * confirm then keeps the bean's current mode.
     */
    public String selectedMode;

    /**
     * Stays false when the context is null, and every other field is then left unset.
     */
    public boolean initialized;

    public DateModePickerDialog(Context context, DateSelectCallback callback) {
        if (context == null) {
            this.initialized = false;
            return;
        }

        this.context = context;
        this.callback = callback;

        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date_mode);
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
        modePicker = dialog.findViewById(R.id.dpv_mode);
        modePicker.setOnSelectListener(this);

        // Builds four rows, for i = 0 through 3, each the formatted date and time joined by a
        // space. With more than one row, scrolling is enabled below.
        for (int i = 0; i <= 3; i++) {
            modes.add(DateFormatUtil.formatDate(i) + " " + DateFormatUtil.formatTime(i));
        }
        modePicker.setDataList(modes);
        modePicker.setCanScrollLoop(false);
        modePicker.setCanScroll(modes.size() > 1);

        this.initialized = true;
    }

    @Override
    public final void onSelect(PickerView view, String text) {
        // Empty texts are ignored, so a blank report cannot clear an earlier selection.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        selectedMode = text;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (dialog != null) {
                    dialog.dismiss();
                    // Clearing the reference makes later clicks skip this block and the final
                    // check, so the wheel is released only once.
                    dialog = null;
                    modePicker.onDestroy();
                }
                break;
            case R.id.tv_confirm:
                if (callback != null) {
                    // If onSelect never stored a value, or no row matches, the mode stays the
                    // bean's. With duplicate texts the first match wins.
                    int mode = ((DateSelectCallback) callback).dateBean.getDateMode(), size = modes.size();
                    for (int i = 0; i < size; i++) {
                        if (modes.get(i).equals(selectedMode)) {
                            mode = i;
                            break;
                        }
                    }
                    DateSelectCallback selectCallback = (DateSelectCallback) callback;
                    WaterMarkEditSelectDateBean data = selectCallback.dateBean;
                    data.setDateMode(mode);
                    // The label is rebuilt from the mode just stored in the bean, so the view and
                    // the bean agree.
                    selectCallback.view.getDataBinding().firstDateText
                            .setText(WaterEditSelectDateModeView.formatDateMode(data.getDateMode()));
                }
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                    modePicker.onDestroy();
                }
                break;
        }
        // With a live dialog this only acts for an id that matches neither button, since both
        // buttons clear the field before this point.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface ModeCallback {
    }
}
