/*
 * Serves as the confirm listener for MediaListActivity's multi-select delete dialog. onConfirm
 * only closes the dialog held in DialogUtils.currentDialog. onCancel does the deletion: it removes
 * every selected path, logs an analytics event, and reloads the image or video list depending on
 * the pager tab. It then shows a toast, resets the selection through the callback and closes the
 * dialog.
 */
package com.vallelia.watermark.camera.activity

import android.annotation.SuppressLint
import android.widget.Toast
import com.dotools.umlibrary.UMPostUtils
import app.watermark.DialogUtils
import app.watermark.MediaFileUtils

/**
 * 多选删除确认回调
 */
class MultiDeleteCallback(
    val selectedPaths: ArrayList<String>,
    val activity: MediaListActivity,
    val callback: MediaListActivity.MultiSelectListener
) : DialogUtils.ConfirmListener {

    override fun onConfirm() {
        // 关闭对话框
        try {
            // The shared dialog is dismissed and its slot cleared only while it is still showing;
            // a hidden dialog stays referenced.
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
        // 执行删除
        selectedPaths.forEach { path ->
            MediaFileUtils.deleteMediaFile(
                activity.applicationContext,
                path
            )
        }
        // Tab 0 counts as the image list; any other tab index logs the video event and reloads
        // videos instead.
        if (activity.binding.viewPager.currentItem == 0) {
            UMPostUtils.onEvent(
                activity.applicationContext,
                "shoted_multiple_pic_delete_click"
            )
            activity.viewModel?.loadImages(activity.applicationContext)
        } else {
            UMPostUtils.onEvent(
                activity.applicationContext,
                "shoted_multiple_video_delete_click"
            )
            activity.viewModel?.loadVideos(activity.applicationContext)
        }
        Toast.makeText(activity.applicationContext, "已删除", Toast.LENGTH_SHORT).show()
        // 重置多选状态
        callback.onClick()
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
