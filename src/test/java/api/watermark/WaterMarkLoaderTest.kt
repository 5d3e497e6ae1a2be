/*
 * Tests the template loading path. load() starts the view model's query and polls its watermarks
 * LiveData while pumping the main looper, so a value posted through the looper is seen too. The
 * tests check the published list against the enum order and the stored JSON, with location
 * permission and providers off and on.
 */
package api.watermark

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import app.watermark.WaterMarkDbHelper
import com.vallelia.watermark.camera.activity.resetWaterMarkDb
import com.vallelia.watermark.camera.bean.WaterMarkBaseBean
import com.vallelia.watermark.camera.bean.WaterMarkEnumMode
import com.vallelia.watermark.camera.viewmodel.AppViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The templates load through AppViewModel.bottomQueryAll, as the main screen asks for them. */
@RunWith(RobolectricTestRunner::class)
class WaterMarkLoaderTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * resetWaterMarkDb runs before each test, so each test starts from the database state it sets.
     */
    @Before
    fun freshDatabase() = resetWaterMarkDb()

    private fun load(): List<WaterMarkBaseBean> {
        val viewModel = AppViewModel()
        viewModel.bottomQueryAll(app)
        // The deadline is 10 s of real time. If no value arrives, the !! below throws and fails
        // the test.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.watermarks.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return viewModel.watermarks.value!!
    }

    @Test
    fun publishesAndStoresTheSixTemplatesInEnumOrderNotAttestedWithoutLocation() {
        val list = load()
        // Modes must match the enum constants one for one and in declaration order.
        assertEquals(WaterMarkEnumMode.values().toList(), list.map { it.mode })
        // No location permission has been granted here, so no template may be attested.
        assertTrue(list.none { it.attestation })
        val db = WaterMarkDbHelper.Holder.getInstance(app)
        // Each template is stored under its enum name; passing the name as the message makes a
        // failure say which one is missing.
        WaterMarkEnumMode.values().forEach { assertNotNull(it.name, db.getJsonByType(it.name)) }
    }

    @Test
    fun keepsTheTemplatesAttestedWithLocationAllowedAndOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Both the GPS and network providers are switched on, alongside the two granted
        // permissions.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        assertTrue(load().all { it.attestation })
    }
}
