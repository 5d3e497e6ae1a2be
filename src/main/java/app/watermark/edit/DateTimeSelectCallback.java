package app.watermark.edit;

import com.vallelia.watermark.camera.bean.WaterMarkEditSelectTextBean;
import com.vallelia.watermark.camera.view.dialogpicker.DateTimePickerDialog;
import com.vallelia.watermark.camera.view.watermark.edit.WaterEditSelectTextView;

/**
 * Holds the bean and view that the date picker's confirm updates with the picked date.
 */
public final class DateTimeSelectCallback implements DateTimePickerDialog.DateTimeCallback {
    public final WaterMarkEditSelectTextBean textBean;
    public final WaterEditSelectTextView view;

    public DateTimeSelectCallback(WaterMarkEditSelectTextBean textBean, WaterEditSelectTextView view) {
        this.textBean = textBean;
        this.view = view;
    }
}
