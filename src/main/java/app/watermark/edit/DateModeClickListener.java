/*
 * Click handler that opens a date-mode picker dialog for one watermark date setting. The dialog
 * gets a DateSelectCallback bound to the same bean and view. Each click builds a new dialog, makes
 * it non-cancellable when it is initialized and has a dialog, shows it, and then preselects the
 * bean's current mode.
 */
package app.watermark.edit;

import android.view.View;

import com.vallelia.watermark.camera.bean.WaterMarkEditSelectDateBean;
import com.vallelia.watermark.camera.view.dialogpicker.DateModePickerDialog;
import com.vallelia.watermark.camera.view.watermark.edit.WaterEditSelectDateModeView;

import kotlin.jvm.internal.Intrinsics;

public final class DateModeClickListener implements View.OnClickListener {
    public final WaterMarkEditSelectDateBean dateBean;
    public final WaterEditSelectDateModeView view;

    public DateModeClickListener(WaterMarkEditSelectDateBean dateBean, WaterEditSelectDateModeView waterEditSelectDateModeView) {
        this.view = waterEditSelectDateModeView;
        this.dateBean = dateBean;
    }

    @Override
    public final void onClick(View view) {
        WaterEditSelectDateModeView selectView = this.view;
        WaterMarkEditSelectDateBean dateBean = this.dateBean;
        // Each Kotlin check throws if the captured view or bean is null, which happens before any
        // dialog is built.
        Intrinsics.checkNotNullParameter(selectView, "this$0");
        Intrinsics.checkNotNullParameter(dateBean, "$data");
        // A fresh dialog and callback are created on every click, so no picker state carries over
        // from one click to the next.
        DateModePickerDialog modePickerDialog = new DateModePickerDialog(selectView.getContext(), new DateSelectCallback(dateBean, selectView));
        if (modePickerDialog.initialized && modePickerDialog.dialog != null) {
            modePickerDialog.dialog.setCancelable(false);
        }
        modePickerDialog.dialog.show();
        // The mode is read after show(), so the selection is applied to a dialog that is already
        // open.
        int dateMode = dateBean.getDateMode();
        // A negative mode leaves the picker at its default unless initialized is set and a dialog
        // exists.
        if ((modePickerDialog.initialized && modePickerDialog.dialog != null) || dateMode >= 0) {
            modePickerDialog.modePicker.setSelected(dateMode);
        }
    }
}
