// Stand-in for Tencent's ad SDK (com.qq.e), which no registry serves. It shows no ad.
package com.qq.e.comm.compliance;

/** Told whether the user confirmed an app download from an ad. */
public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
