package app.watermark.edit;

import android.content.Context;
import android.view.View;

import app.watermark.DialogUtils;

import com.vallelia.watermark.camera.bean.WaterMarkEditSelectSwitchBean;
import com.vallelia.watermark.camera.view.watermark.edit.WaterEditSelectSwitchView;
import com.xuanyuwhcm.bdsyap.R;

import n6.j_2;

/**
 * Asks for a new value in an input dialog, using the bean's title and detail and the localized
 * OK/No labels.
 */
public final class SwitchDialogClickListener implements View.OnClickListener {
    public final WaterMarkEditSelectSwitchBean switchBean;
    public final WaterEditSelectSwitchView view;

    public SwitchDialogClickListener(WaterMarkEditSelectSwitchBean waterMarkEditSelectSwitchBean, WaterEditSelectSwitchView waterEditSelectSwitchView) {
        this.view = waterEditSelectSwitchView;
        this.switchBean = waterMarkEditSelectSwitchBean;
    }

    @Override
    public final void onClick(View view) {
        WaterEditSelectSwitchView view2 = this.view;
        WaterMarkEditSelectSwitchBean switchBean = this.switchBean;
        int i = WaterEditSelectSwitchView.DEFAULT_INDEX;
        j_2.f(view2, "this$0");
        j_2.f(switchBean, "$data");
        Context context = view2.getContext();
        j_2.e(context, "context");
        String title = switchBean.getTitle();
        j_2.c(title);
        String detail = switchBean.getDetail();
        String okText = view2.getContext().getString(R.string.dialog_ok);
        j_2.e(okText, "context.getString(R.string.dialog_ok)");
        String noText = view2.getContext().getString(R.string.dialog_no);
        j_2.e(noText, "context.getString(R.string.dialog_no)");
        // The answer goes to SwitchInputListener, which gets the same bean and view.
        DialogUtils.showInputDialog(context, title, detail, okText, noText, new WaterEditSelectSwitchView.SwitchInputListener(switchBean, view2));
    }
}
