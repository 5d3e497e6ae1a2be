// Stand-in for the utility library's NetworkUtils (utils), which no registry serves; on the
// connectivity manager.
package utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /** Whether the active network is connected. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
