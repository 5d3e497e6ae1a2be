package com.vallelia.watermark.camera.activity

import android.Manifest
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vallelia.watermark.camera.MyApplication
import com.vallelia.watermark.camera.bean.WaterMarkBeanProject
import com.vallelia.watermark.camera.view.watermark.WaterMarkView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

/**
 * The place of the device on the main screen's two watermarks (the project template, which shows the address,
 * the POI name and "lat/long"), from a position given to the host's LocationManager and the places its Geocoder knows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MainLocationTest.ShadowPlaces::class])
class MainLocationTest {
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
    private val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))

    @Before
    fun grantAndAgree() {
        resetStatics()
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        )
        (app as MyApplication).initSdks() // what agreeing to the privacy policy does
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        app.getSharedPreferences("tools_config", 0).edit().putInt("select_water_mark_mode", 1).apply()
    }

    @After
    fun reset() {
        resetStatics()
        ShadowPlaces.places = listOf()
    }

    /** Starts the main screen as the splash does, and waits for its project template with every place row on. */
    private fun start(): MainActivity {
        val intent = Intent(app, MainActivity::class.java).putExtra("isSplash", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor { activity.mainViewModel!!.waterMark.value != null }
        (activity.mainViewModel!!.waterMark.value as WaterMarkBeanProject).apply { showAltitude = true; showLongitude = true }
        return activity
    }

    private fun giveFix() = locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 30.505
        longitude = 114.398
        time = System.currentTimeMillis()
    })

    private fun shownTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits until both watermarks show all of [texts]. */
    private fun waitForBoth(activity: MainActivity, vararg texts: String) {
        val marks: List<WaterMarkView> = listOf(activity.mainBinding.watermarkPreview, activity.mainBinding.watermarkView)
        waitFor { marks.all { shownTexts(it).containsAll(texts.toList()) } }
    }

    private fun place(name: String?, latitude: Double = 30.5052, longitude: Double = 114.3981) = Address(Locale.CHINA).apply {
        featureName = name
        setAddressLine(0, "湖北省武汉市洪山区光谷广场")
        locality = "武汉市"
        this.latitude = latitude
        this.longitude = longitude
    }

    @Test
    fun aPositionShowsItsAddressPoiNameAndLatLongOnBothWatermarks() {
        ShadowPlaces.places = listOf(place("光谷广场"), place("汉口站", 30.6188, 114.2557))
        val activity = start()
        giveFix()
        waitForBoth(activity, "湖北省武汉市洪山区光谷广场", "光谷广场", "30.505/114.398")
        assertFalse(ShadowToast.showedToast("暂时没有获取到您的位置"))
        // the nearby places, which the editor's place row lists: those within 1 km
        waitFor { activity.appViewModel!!.uiState.value != null }
        assertEquals(listOf("光谷广场"), activity.appViewModel!!.uiState.value!!.pois!!.map { it.title })
    }

    @Test
    fun aPlaceWithoutAPoiNameShowsUnknownForIt() {
        ShadowPlaces.places = listOf(place(null))
        val activity = start()
        giveFix()
        waitForBoth(activity, "湖北省武汉市洪山区光谷广场", "未知", "30.505/114.398")
    }

    /** A position without any address takes this path too, as the observer's rule says. */
    @Test
    fun noFixToastsAndShowsUnknown() {
        val activity = start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)) // the one-shot request gives up after 30 s
        assertTrue(ShadowToast.showedToast("暂时没有获取到您的位置"))
        waitForBoth(activity, "未知")
    }

    @Test
    fun aProviderOffToastsAndTheCameraStillStarts() {
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        assertTrue(ShadowToast.showedToast("GPS未开启 无法获取位置"))
        waitFor { activity.cameraReady }
    }
}
