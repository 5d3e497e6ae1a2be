/*
 * Runs when the rationale dialog's confirm action fires. It creates the PermissionPopup singleton
 * if needed and dismisses its window if one is showing. It then calls DOPermissions.a().b with the
 * activity, a message, request code 158 and either photoPermissions for pendingMode 0 or
 * videoPermissions, which adds RECORD_AUDIO.
 */
package com.vallelia.watermark.camera.activity

import com.tools.permissions.library.DOPermissions
import dialog.PermissionDialog
import popup.PermissionPopup

/**
 * 必要权限弹窗的回调监听
 */
class PermissionRationaleListener(
    private val activity: MainActivity
): PermissionDialog.Listener {

    override fun onConfirm() {
        if (PermissionPopup.instance == null) {
            PermissionPopup.instance = PermissionPopup()
        }
        val popup = PermissionPopup.instance!!
        val popupWindow = popup.popupWindow
        if (popupWindow != null && popupWindow.isShowing) {
            popup.popupWindow?.dismiss()
        }
        if (activity.pendingMode == 0) {
            DOPermissions.a().b(
                activity, "需要拍照，存储，定位的必要权限", 158,
                *activity.photoPermissions
            )
        } else {
            DOPermissions.a().b(
                activity, "需要拍照，存储，录音,定位的必要权限", 158,
                *activity.videoPermissions
            )
        }
    }
}
