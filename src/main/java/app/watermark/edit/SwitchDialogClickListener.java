/*
 * On click, opens an input dialog for one watermark switch setting. The dialog's title and detail
 * come from the bean, and its OK and No labels come from string resources. The result goes to a
 * SwitchInputListener bound to the same bean and view. A new listener and a new dialog are created
 * on every click.
 */
package app.watermark.edit;

import android.content.Context;
import android.view.View;

import app.watermark.DialogUtils;

import com.vallelia.watermark.camera.bean.WaterMarkEditSelectSwitchBean;
import com.vallelia.watermark.camera.view.watermark.edit.WaterEditSelectSwitchView;
import com.xuanyuwhcm.bdsyap.R;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchDialogClickListener implements View.OnClickListener {
    public final WaterMarkEditSelectSwitchBean switchBean;
    public final WaterEditSelectSwitchView view;

    public SwitchDialogClickListener(WaterMarkEditSelectSwitchBean waterMarkEditSelectSwitchBean, WaterEditSelectSwitchView waterEditSelectSwitchView) {
        this.view = waterEditSelectSwitchView;
        this.switchBean = waterMarkEditSelectSwitchBean;
    }

    @Override
    public final void onClick(View view) {
        WaterEditSelectSwitchView selectView = this.view;
        WaterMarkEditSelectSwitchBean switchBean = this.switchBean;
        // Each Kotlin check throws with the quoted name if the captured view or bean is null.
        Intrinsics.checkNotNullParameter(selectView, "this$0");
        Intrinsics.checkNotNullParameter(switchBean, "$data");
        Context context = selectView.getContext();
        // getContext() on a view attached to the window is expected to be non-null. This check
        // makes that expectation fail loudly if it does not hold.
        Intrinsics.checkNotNullExpressionValue(context, "context");
        String title = switchBean.getTitle();
        // A null title throws here, before any dialog appears. The detail is not checked and is
        // passed on as it is.
        Intrinsics.checkNotNull(title);
        String detail = switchBean.getDetail();
        // Both labels are read from the view's context, so they follow the app's current resource
        // configuration, including the locale.
        String okText = selectView.getContext().getString(R.string.dialog_ok);
        Intrinsics.checkNotNullExpressionValue(okText, "context.getString(R.string.dialog_ok)");
        String noText = selectView.getContext().getString(R.string.dialog_no);
        Intrinsics.checkNotNullExpressionValue(noText, "context.getString(R.string.dialog_no)");
        DialogUtils.showInputDialog(context, title, detail, okText, noText, new WaterEditSelectSwitchView.SwitchInputListener(switchBean, selectView));
    }
}
