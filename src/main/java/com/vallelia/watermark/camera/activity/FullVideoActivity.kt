/*
 * Shows a centered progress dialog that can't be cancelled as soon as the activity is created,
 * then starts loading a full-screen video ad through TT_FullVideo, with a FullVideoAdListener
 * bound to this activity receiving the ad callbacks. The ad unit id depends on whether the install
 * channel reports "huawei". On destroy the ad object is released before the dialog is dismissed.
 * Pause and resume are forwarded to UMPostUtils.
 */
package com.vallelia.watermark.camera.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import channel.ChannelUtils
import com.dotools.toutiaolibrary.TT_FullVideo
import com.dotools.umlibrary.UMPostUtils
import com.xuanyuwhcm.bdsyap.R
import app.ui.listeners.FullVideoAdListener

class FullVideoActivity: AppCompatActivity() {

    var progressDialog: AlertDialog? = null
    var fullVideoAd: TT_FullVideo? = null

    /**
     * Passing zero for both enter and exit animations makes the activity disappear without a
     * transition whenever it finishes, whoever calls finish.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0,0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val builder = AlertDialog.Builder(this, R.style.DialogStyle)
        val contentView: View =
            LayoutInflater.from(this).inflate(R.layout.dialog_progress_layout, null, false)
        val text = contentView.findViewById<TextView>(R.id.msgText)
        text.text = "正在加载中..."
        progressDialog = builder.setView(contentView).create()
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.setCancelable(false)
        // Any exception during window setup or show is swallowed, including one from the non-null
        // assertion on the window, so the ad load below still runs even if the dialog never
        // appears.
        try {
            val params = progressDialog?.window!!.attributes
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER;
            params.windowAnimations = R.style.DialogStyle
            progressDialog?.window?.attributes = params
            if (progressDialog!!.isShowing)
                progressDialog!!.dismiss()
            progressDialog!!.show()
        } catch (e: Exception) {
        }

        fullVideoAd = TT_FullVideo()
        // Only the exact channel string "huawei" selects its own ad unit id; every other channel
        // value uses the default id.
        val code = if(ChannelUtils.getChannel(applicationContext) == "huawei"){
            "YOUR_FULL_VIDEO_CODE_ID_HUAWEI"
        }else{
            "YOUR_FULL_VIDEO_CODE_ID"
        }
        fullVideoAd?.LoadTTFullVideo(this,"YOUR_TT_APP_ID",code,1,false,1, FullVideoAdListener(
            this))
    }

    override fun onDestroy() {
        super.onDestroy()
        fullVideoAd?.onDestroy()
        progressDialog?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        UMPostUtils.onActivityPause(this)
    }
    override fun onResume() {
        super.onResume()
        UMPostUtils.onActivityResume(this)
    }
}
