/*
 * Implements the date-mode picker's callback. It only keeps the date bean and the editing view
 * that DateModeClickListener passes to it when that listener builds the picker dialog, and it
 * declares no methods of its own.
 */
package app.watermark.edit;

import com.vallelia.watermark.camera.bean.WaterMarkEditSelectDateBean;
import com.vallelia.watermark.camera.view.dialogpicker.DateModePickerDialog;
import com.vallelia.watermark.camera.view.watermark.edit.WaterEditSelectDateModeView;

public final class DateSelectCallback implements DateModePickerDialog.ModeCallback {
    public final WaterMarkEditSelectDateBean dateBean;
    public final WaterEditSelectDateModeView view;

    public DateSelectCallback(WaterMarkEditSelectDateBean waterMarkEditSelectDateBean, WaterEditSelectDateModeView waterEditSelectDateModeView) {
        this.dateBean = waterMarkEditSelectDateBean;
        this.view = waterEditSelectDateModeView;
    }
}
