// Stand-in for the permission helper library (com.tools.permissions.library), which no registry serves;
// it asks through Android's own permission API.
package com.tools.permissions.library

import android.app.Activity
import android.util.Log
import androidx.core.app.ActivityCompat
import com.tools.permissions.library.easypermissions.EasyPermissions
import popup.PermissionPopup

class DOPermissions private constructor() {

    /**
     * Asks for [perms] under [requestCode]. While the system asks, a popup at the top shows
     * [rationale]; the result, handed to EasyPermissions.b, closes it.
     */
    fun b(activity: Activity, rationale: String, requestCode: Int, vararg perms: String) {
        Log.i("DOPermissions", "request : ")
        if (!EasyPermissions.a(activity, *perms)) {
            val popup = PermissionPopup.instance ?: PermissionPopup().also { PermissionPopup.instance = it }
            popup.show(activity, rationale)
        }
        ActivityCompat.requestPermissions(activity, arrayOf(*perms), requestCode)
    }

    /** Told the outcome of a request, through EasyPermissions.b. */
    interface DOPermissionsCallbacks {
        /** The permissions that were granted, when there are any. */
        fun a(perms: List<String>)

        /** After every result: the permissions still denied (empty when all were granted). */
        fun b(list: ArrayList<String>)
    }

    companion object {
        private val instance = DOPermissions()

        @JvmStatic
        fun a(): DOPermissions = instance
    }
}
