// Stand-in for the utility library's AppUtils (utils), which no registry serves; on the package manager.
package utils

import android.content.Context

object AppUtils {
    /** The app's version code, from its installed package. */
    @JvmStatic
    fun getVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}
