// Stand-in for the permission helper library (com.tools.permissions.library), which no registry serves;
// it checks and hands on results through Android's own permission API.
package com.tools.permissions.library.easypermissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.tools.permissions.library.DOPermissions
import popup.PermissionPopup

object EasyPermissions {
    /** Whether every one of [perms] is granted. */
    @JvmStatic
    fun a(context: Context, vararg perms: String): Boolean =
        perms.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** Hands a request's result to [receiver] when it takes DOPermissions' callbacks. */
    @JvmStatic
    fun b(requestCode: Int, permissions: Array<String>, grantResults: IntArray, receiver: Any) {
        PermissionPopup.instance?.popupWindow?.dismiss()
        val callbacks = receiver as? DOPermissions.DOPermissionsCallbacks ?: return
        val granted = ArrayList<String>()
        val denied = ArrayList<String>()
        permissions.forEachIndexed { i, perm ->
            if (grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED) granted.add(perm) else denied.add(perm)
        }
        if (granted.isNotEmpty()) callbacks.a(granted)
        callbacks.b(denied)
    }
}
