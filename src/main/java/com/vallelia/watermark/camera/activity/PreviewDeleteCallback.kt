/*
 * Serves as the confirm listener for PreviewActivity's delete dialog. onConfirm only closes the
 * shared DialogUtils.currentDialog. onCancel deletes the previewed file, reports the outcome with
 * a toast, and then closes the dialog the same way.
 */
package com.vallelia.watermark.camera.activity

import android.annotation.SuppressLint
import android.widget.Toast
import app.watermark.DialogUtils
import app.watermark.MediaFileUtils

class PreviewDeleteCallback
/**
 * 预览页删除确认回调
 */(val activity: PreviewActivity) :
    DialogUtils.ConfirmListener {
    override fun onConfirm() {
        // 关闭对话框
        try {
            DialogUtils.currentDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    DialogUtils.currentDialog = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCancel() {

        // The !! means a null path on the activity throws here, before any toast or dialog
        // handling runs.
        val result = MediaFileUtils.deleteMediaFile(
            activity.applicationContext,
            activity.path!!
        )
        // On success the page closes and its onDestroy reloads the list. On failure the page
        // stays open so the user can try again.
        if (result) {
            Toast.makeText(activity.applicationContext, "已删除", Toast.LENGTH_SHORT).show()
            // finish() is called before the dialog is dismissed below, so that cleanup still runs
            // while the activity is finishing.
            activity.finish()
        } else {
            Toast.makeText(activity.applicationContext, "删除失败 请重试", Toast.LENGTH_SHORT).show()
        }
        // 关闭对话框
        try {
            DialogUtils.currentDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    DialogUtils.currentDialog = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
