// Stand-in for the channel helper ChannelUtils (channel), which no registry serves: the release
// channel is the manifest's meta-data "CHANNEL", empty when it has none.
package channel

import android.content.Context
import android.content.pm.PackageManager

object ChannelUtils {
    @JvmStatic
    fun getChannel(context: Context): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get("CHANNEL")?.toString() ?: ""
    }
}
