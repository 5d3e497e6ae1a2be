package app.location

import com.vallelia.watermark.camera.MyApplication
import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import api.watermark.LocationListenerImpl
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.vallelia.watermark.camera.viewmodel.AppViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration
import java.util.Locale

/**
 * The place of a fix and the places near it, from a position given to the host's LocationManager
 * and the places its Geocoder knows, into the app's AppViewModel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocationHelperTest.ShadowPlaces::class])
class LocationHelperTest {
    /** The host's geocoder, knowing the places a test gives it (Robolectric's own keeps them per instance). */
    @Implements(Geocoder::class)
    class ShadowPlaces {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = places.take(maxResults)

        companion object {
            var places = listOf<Address>()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val viewModel = AppViewModel()

    @Before
    fun grant() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        (app as MyApplication).initSdks() // what agreeing to the privacy policy does
    }

    @After
    fun reset() {
        LocationHelper.instance = null
        ShadowPlaces.places = listOf()
    }

    /** What the main screen's permission observer does once both providers are on. */
    private fun startLocation() {
        val helper = LocationHelper.instance!!
        helper.poiCallback = LocationListenerImpl(viewModel, app)
        val client = AMapLocationClient(helper.context)
        helper.locationClient = client
        client.setLocationListener(helper.aMapLocationListener)
        helper.clientOption = AMapLocationClientOption()
            .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            .setOnceLocation(true)
            .setNeedAddress(true)
        client.setLocationOption(helper.clientOption)
        client.startLocation()
    }

    private fun giveFix(latitude: Double, longitude: Double) {
        val fix = Location(LocationManager.GPS_PROVIDER)
        fix.latitude = latitude
        fix.longitude = longitude
        fix.time = System.currentTimeMillis()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        // the address and the nearby places are looked up on worker threads
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.uiState.value != null) return
            Thread.sleep(10)
        }
    }

    private fun place(name: String, latitude: Double, longitude: Double) = Address(Locale.CHINA).apply {
        featureName = name
        setAddressLine(0, "湖北省武汉市洪山区$name")
        locality = "武汉市"
        this.latitude = latitude
        this.longitude = longitude
    }

    @Test
    fun aFixGivesItsPlaceAndThePlacesWithinAKilometre() {
        ShadowPlaces.places = listOf(place("光谷广场", 30.5052, 114.3981), place("汉口站", 30.6188, 114.2557))
        startLocation()
        giveFix(30.505, 114.398)

        val info = viewModel.locationInfo.value!!
        assertEquals("湖北省武汉市洪山区光谷广场", info.address)
        assertEquals("光谷广场", info.poiName)
        assertEquals("30.505/114.398", info.latitude + "/" + info.longitude)
        assertEquals(listOf("光谷广场"), viewModel.uiState.value!!.pois!!.map { it.title })
    }

    @Test
    fun aPositionWithoutAddressGivesThePositionAlone() {
        startLocation()
        giveFix(30.505, 114.398)

        val info = viewModel.locationInfo.value!!
        assertNull(info.address)
        assertNull(info.poiName)
        assertEquals("30.505/114.398", info.latitude + "/" + info.longitude)
        assertNull(viewModel.uiState.value!!.pois)
    }

    @Test
    fun noFixGivesNoPlaceAndClearsTheOldNearbyPlaces() {
        val places = ArrayList<LocationInfo?>()
        viewModel.locationInfo.observeForever { places.add(it) }
        viewModel.uiState.value = PoiRequest("", "武汉市")
        startLocation()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))

        assertEquals(listOf(null), places)
        assertNull(viewModel.uiState.value)
    }
}
