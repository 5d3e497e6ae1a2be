package app.location

import android.annotation.SuppressLint
import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.poisearch.PoiSearch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
     * Turns a fix into the place the main screen shows, then searches the places around it. A
     * failure reports no place and clears the nearby places.
     */
    val aMapLocationListener = AMapLocationListener { location ->
        if (location.errorCode != 0) {
            poiCallback?.onLocationResult(null)
            poiCallback?.onPoiError(location.errorInfo)
        } else {
            poiCallback?.onLocationResult(
                LocationInfo(location.address, location.poiName, location.latitude.toString(), location.longitude.toString())
            )
            searchPoi(location)
        }
    }

    /**
     * Searches the places within 1 km of a fix. The result goes to poiCallback, and so does a
     * failure, through exceptionHandler.
     */
    fun searchPoi(location: AMapLocation) = CoroutineScope(Dispatchers.Main).launch(exceptionHandler) {
        val request = PoiRequest("", location.city ?: "")
        poiSearch = PoiSearch(context, PoiSearch.Query(request.keyword, request.category, request.city)).apply {
            setBound(PoiSearch.SearchBound(LatLonPoint(location.latitude, location.longitude), 1000))
            setOnPoiSearchListener(PoiSearchCallback(request, this@LocationHelper))
            searchPOIAsyn()
        }
    }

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

        /**
         * Creates the shared instance if needed and keeps the application context. The app calls
         * it at start; the main screen locates only after it.
         */
        @JvmStatic
        fun init(context: Context) = synchronized(LocationHelper::class.java) {
            val helper = instance ?: LocationHelper().also { instance = it }
            helper.context = context.applicationContext
        }
    }
}
