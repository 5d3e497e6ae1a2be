/*
 * Builds the list of watermark templates, trying once for each WaterMarkEnumMode value, and
 * publishes it to the view model on the main thread. Location availability is checked once, before
 * the loop, and the result is applied to every template that gets built.
 */
package api.watermark

import android.content.Context
import android.location.LocationManager

import com.vallelia.watermark.camera.bean.WaterMarkBaseBean
import com.vallelia.watermark.camera.bean.WaterMarkEnumMode
import com.vallelia.watermark.camera.viewmodel.AppViewModel
import com.tools.permissions.library.DOPermissions
import com.tools.permissions.library.easypermissions.EasyPermissions

import app.watermark.DateFormatUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WaterMarkLoader {
    suspend fun loadWatermarks(context: Context, viewModel: AppViewModel) {
        val watermarks = ArrayList<WaterMarkBaseBean>()
        DOPermissions.a()
        val hasPermission = EasyPermissions.a(
            context,
            *arrayOf(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        )
        // Location counts as available only with permission and both GPS and network providers on
        val noLocation = if (hasPermission) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val netWorkOpen = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // For example, GPS on and network off gives !(true && false), which is true. That
            // counts as no location.
            !(gpsOpen && netWorkOpen)
        } else {
            true
        }

        for (mode in WaterMarkEnumMode.values()) {
            try {
                // A mode whose creation throws or returns null is left out, so the list can be
                // shorter than the enum. One failure does not stop the other modes.
                val bean = DateFormatUtil.createWaterMark(context, mode)
                if (noLocation && bean != null) {
                    bean.attestation = false
                }
                bean?.mode = mode
                bean?.let { watermarks.add(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The list is assigned on the main dispatcher, so observers of watermarks are updated from
        // the main thread.
        withContext(Dispatchers.Main) {
            viewModel.watermarks.value = watermarks
        }
    }
}
