package app.location

import android.annotation.SuppressLint
import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.services.poisearch.PoiSearch
import java.util.Random

class LocationHelper {
    var callback: ResultCallback? = null

    var context: Context? = null

    var locationClient: AMapLocationClient? = null

    var clientOption: AMapLocationClientOption? = null

    var poiCallback: PoiCallback? = null

    var poiRunning = false

    var poiSearch: PoiSearch? = null

    val prefsName = "gdlib_tools_config"
    val prefsKey = "gd_id"

    val exceptionHandler = LocationExceptionHandler(this)

    /**
     * Picks one stored id at random and returns null when nothing is stored. Throws if context is
     * null.
     */
    fun getRandomLocationId(): String? {
        val ids =
            context?.getSharedPreferences(
                prefsName,
                Context.MODE_PRIVATE
            )?.getString(prefsKey, "")!!
        var devicesIdArray: List<String>? = null
        if (ids.isNotEmpty()) {
            // The ids are stored comma-joined, so "3,7" gives two candidates.
            devicesIdArray = ids.split(",")
        }
        return if (devicesIdArray.isNullOrEmpty()) {
            null
        } else {
            devicesIdArray[Random().nextInt(devicesIdArray.size)]
        }
    }

    companion object {
        /**
         * One shared instance. Lint's static-context warning is suppressed because the instance
         * may hold a Context.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        @JvmField
        var instance: LocationHelper? = null
    }
}
