/*
 * On click, opens an input dialog for one watermark text setting. The dialog's title and detail
 * come from the bean, and its OK and No labels come from string resources. The entered result goes
 * to a TextInputListener bound to the same bean and view. Every click creates a new listener and a
 * new dialog.
 */
package app.watermark.edit;

import android.content.Context;
import android.view.View;

import app.watermark.DialogUtils;

import com.vallelia.watermark.camera.bean.WaterMarkEditSelectTextBean;
import com.vallelia.watermark.camera.view.watermark.edit.WaterEditSelectTextView;
import com.xuanyuwhcm.bdsyap.R;

import kotlin.jvm.internal.Intrinsics;

public final class TextEditClickListener implements View.OnClickListener {
    public final WaterMarkEditSelectTextBean textBean;
    public final WaterEditSelectTextView view;

    public TextEditClickListener(WaterMarkEditSelectTextBean waterMarkEditSelectTextBean, WaterEditSelectTextView waterEditSelectTextView) {
        this.view = waterEditSelectTextView;
        this.textBean = waterMarkEditSelectTextBean;
    }

    @Override
    public final void onClick(View view) {
        WaterEditSelectTextView selectView = this.view;
        WaterMarkEditSelectTextBean textBean = this.textBean;
        // Each Kotlin check throws with the quoted name if the captured view or bean is null,
        // which happens before any resources are read.
        Intrinsics.checkNotNullParameter(selectView, "this$0");
        Intrinsics.checkNotNullParameter(textBean, "$data");
        Context context = selectView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        String title = textBean.getTitle();
        // A null title throws here and no dialog is shown. The detail is not checked and may be
        // passed on as null.
        Intrinsics.checkNotNull(title);
        String detail = textBean.getDetail();
        // Both labels are read from the view's context, so they follow the app's current resource
        // configuration, including the locale.
        String okText = selectView.getContext().getString(R.string.dialog_ok);
        Intrinsics.checkNotNullExpressionValue(okText, "context.getString(R.string.dialog_ok)");
        String noText = selectView.getContext().getString(R.string.dialog_no);
        Intrinsics.checkNotNullExpressionValue(noText, "context.getString(R.string.dialog_no)");
        DialogUtils.showInputDialog(context, title, detail, okText, noText, new WaterEditSelectTextView.TextInputListener(textBean, selectView));
    }
}
