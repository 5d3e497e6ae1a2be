/*
 * Receives location and POI results and writes them into the view model's observable state. A POI
 * error clears the POI state to null and logs a location_fail analytics event.
 */
package api.watermark

import android.content.Context

import com.dotools.umlibrary.UMPostUtils
import com.vallelia.watermark.camera.viewmodel.AppViewModel

import app.location.LocationInfo
import app.location.PoiCallback
import app.location.PoiRequest

class LocationListenerImpl(private val viewModel: AppViewModel, private val context: Context) :
    PoiCallback {
    override fun onPoiResult(poi: PoiRequest?) {
        viewModel.uiState.value = poi
    }

    override fun onLocationResult(info: LocationInfo?) {
        viewModel.locationInfo.value = info
    }

    override fun onPoiError(error: String) {
        viewModel.uiState.value = null
        UMPostUtils.onEvent(context.applicationContext, "location_fail")
    }
}
