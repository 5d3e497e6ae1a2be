/*
 * Fetches a splash ad into the given container and passes its lifecycle on to an optional
 * SplashListener. Clicks, dismissal, presentation, loading and failure are forwarded, while
 * exposure and tick events are ignored. When the ad starts an app download, a confirmation dialog
 * is shown first. Both outcomes of that dialog report onDismissed, so the listener gets the same
 * call whether the user cancels or confirms.
 */
package api.txSplash

import android.app.Activity
import android.util.Log
import android.view.ViewGroup

import api.download.DownloadApkConfirmDialog
import api.download.DownloadConfirmHelper

import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.qq.e.comm.util.AdError

class TX_Splash : Splash_API_TX() {
    override fun SplashTx(view: ViewGroup, adposid: String, listener: SplashListener?) {

        val spladADListener: SplashADListener = object : SplashADListener {
            override fun onADClicked() {
                listener?.onClick()
            }

            override fun onADDismissed() {
                listener?.onDismissed()
            }

            override fun onADExposure() {
            }

            override fun onADPresent() {
                listener?.onPresent()
            }

            override fun onADTick(millisLeft: Long) {
            }

            override fun onNoAD(e: AdError?) {
                Log.e("TX", "NOAD:" + e?.errorMsg)
                // If the error is null, e?.errorCode.toString() yields the text "null" and the
                // message is null, so the listener must accept that case.
                listener?.onFailed(e?.errorCode.toString(), e?.errorMsg)
            }

            override fun onADLoaded(expireTimestamp: Long) {
                listener?.onLoaded()
            }
        }

        SplashAD(view.context, adposid, spladADListener, 5000)
            .apply {
                // The dialog gets the SDK's DownloadConfirmCallBack and its own cancel and confirm
                // callback. Its URL comes from the app-info JSON through DownloadConfirmHelper.
                setDownloadConfirmListener { activity: Activity?, clickMode: Int, appInfoJs: String?, callback: DownloadConfirmCallBack? ->
                    val downloadApkConfirmDialog = DownloadApkConfirmDialog(
                        activity,
                        DownloadConfirmHelper.getApkJsonInfoUrl(appInfoJs),
                        callback,
                        object : DownloadApkConfirmDialog.TXDownloadConfirmCallBack {
                            override fun onCancel() {
                                listener?.onDismissed()
                            }

                            override fun onConfirm() {
                                listener?.onDismissed()
                            }
                        }
                    )
                    // bit 0x100 of the click mode asks for the install hint
                    val isInstallTip = (clickMode and 0x100) != 0
                    // For example, clickMode 0x101 and 0x100 gives 0x100, so the install tip is
                    // set. A clickMode of 0x001 gives 0, so the plain dialog is shown.
                    if (isInstallTip) {
                        downloadApkConfirmDialog.setInstallTip()
                    }
                    downloadApkConfirmDialog.show()
                }
            }
            .fetchAndShowIn(view)
    }
}
