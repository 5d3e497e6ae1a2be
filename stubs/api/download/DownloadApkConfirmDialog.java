// Stand-in for the splash-ad library, which no registry serves. It shows no ad.
// Asks whether to download the advertised app and reports the answer to the SDK and the caller.
package api.download;

import android.app.Activity;
import android.app.AlertDialog;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

public class DownloadApkConfirmDialog {
    private final AlertDialog.Builder builder;
    private final DownloadConfirmCallBack sdkCallBack;
    private final TXDownloadConfirmCallBack callBack;
    private boolean installTip;

    public DownloadApkConfirmDialog(Activity activity, String infoUrl, DownloadConfirmCallBack sdkCallBack,
                                    TXDownloadConfirmCallBack callBack) {
        this.builder = new AlertDialog.Builder(activity).setMessage(infoUrl).setCancelable(false);
        this.sdkCallBack = sdkCallBack;
        this.callBack = callBack;
    }

    public void setInstallTip() {
        installTip = true;
    }

    public void show() {
        builder.setPositiveButton(installTip ? "安装" : "下载", (d, w) -> {
            if (sdkCallBack != null) sdkCallBack.onConfirm();
            callBack.onConfirm();
        }).setNegativeButton("取消", (d, w) -> {
            if (sdkCallBack != null) sdkCallBack.onCancel();
            callBack.onCancel();
        }).show();
    }

    public interface TXDownloadConfirmCallBack {
        void onCancel();

        void onConfirm();
    }
}
