// Stand-in for Tencent's ad SDK (com.qq.e), which no registry serves. It shows no ad.
package com.qq.e.comm.compliance;

import android.app.Activity;

/** Asked before an ad starts an app download. */
public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int clickMode, String appInfo, DownloadConfirmCallBack callBack);
}
