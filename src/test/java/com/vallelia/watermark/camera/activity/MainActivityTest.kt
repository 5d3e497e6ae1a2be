/*
 * Exercises MainActivity as SplashActivity opens it. Before each test, a back and a front camera
 * are set up in both the camera2 and the old camera API, and each test grants its own permissions.
 * Tests tap the screen's controls, then check the camera state reported by CameraX and the video
 * view, the dialogs shown, the tools_config preferences and the activities started. Timing comes
 * from idle, which moves the main looper's clock, and from waitFor, which waits for camera
 * readiness. resetStatics runs before and after every test.
 */
package com.vallelia.watermark.camera.activity

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.hardware.Camera
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.media.CamcorderProfile
import android.os.Looper
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.core.CameraSelector
import com.otaliastudios.cameraview.controls.Flash
import com.vallelia.watermark.camera.select.ConfigSingleton
import com.vallelia.watermark.camera.select.MediaData
import com.vallelia.watermark.camera.select.ImageSelectActivity
import com.xuanyuwhcm.bdsyap.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** Runs the main looper's clock [ms] on. */
fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/**
 * Lists a view and all its descendants depth first, each parent before its children; used to find
 * a dialog's button by its text.
 */
fun allViews(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

/**
 * The main camera screen as the app opens it from the splash. The cameras are the host's: a back and a front one in
 * Robolectric's camera2 shadows, which CameraX binds, and in its old camera API, which the video view opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = [MainActivityTest.TorchCamera::class])
class MainActivityTest {
    /** The host's old-API camera, with a torch among its flash modes as most phones have. */
    @Implements(Camera::class)
    class TorchCamera : ShadowCamera() {
        @Implementation
        override fun getParameters(): Camera.Parameters = super.getParameters().apply { set("flash-mode-values", "auto,on,off,torch") }
    }

    private val app = RuntimeEnvironment.getApplication()
    // A getter, so every use reads the preferences afresh.
    private val config get() = app.getSharedPreferences("tools_config", 0)
    // The permissions photo mode asks for, in request order; RECORD_AUDIO is left out so tests can
    // grant or withhold it separately.
    private val photo = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    @Before
    fun cameras() {
        resetStatics()
        val manager = app.getSystemService(CameraManager::class.java)
        // The list index doubles as the camera id: 0 is back and 1 is front. The old API's facing
        // uses the same index, matching CAMERA_FACING_BACK 0 and CAMERA_FACING_FRONT 1.
        listOf(CameraMetadata.LENS_FACING_BACK, CameraMetadata.LENS_FACING_FRONT).forEachIndexed { id, facing ->
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(characteristics).apply {
                set(CameraCharacteristics.LENS_FACING, facing)
                set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
                set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
                set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
                // JPEG, private and YUV streams (internal format numbers)
                set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                    // Each of the three formats gets the same three output sizes.
                    for (format in 0x21..0x23) listOf(Size(640, 480), Size(1280, 720), Size(1920, 1080)).forEach { addOutputSize(format, it) }
                }.build())
                set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, Range(-4, 4))
                set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, Rational(1, 2))
                set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f)
                set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1)
                set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
            }
            // Both cameras get identical characteristics except for lens facing.
            shadowOf(manager).addCamera("$id", characteristics)
            ShadowCamera.addCameraInfo(id, Camera.CameraInfo().apply { this.facing = id; orientation = 90 })
            // Each camera gets a low-quality camcorder profile for the old API the video view
            // opens.
            ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_LOW,
                ShadowCamcorderProfile.createProfile(0, 0, 2, 2, 1000000, 30, 640, 480, 3, 96000, 44100, 1))
        }
        config.edit().putBoolean("is_first", false).commit() // consent given on an earlier run
    }

    @After
    fun shutDown() {
        resetStatics()
        // Clears the ad switch set by the rating test, so later tests launch without it.
        System.clearProperty("kgs.FULLSCREEN_VIDEO")
    }

    /** Starts the app from its launcher with [granted] and opens the main screen the splash starts. */
    private fun launch(vararg granted: String = photo): MainActivity {
        // Granted before the splash is built, so the splash already sees them.
        shadowOf(app).grantPermissions(*granted)
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Two seconds on the looper clock let the splash start its next screen.
        idle(2000)
        // Builds MainActivity from the very intent the splash started, so its extras match a real
        // launch.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    /** Waits until the camera of the current mode is ready. */
    private fun MainActivity.ready() = apply { waitFor { cameraReady && cameraControl != null } }

    // The resource id the drawable was made from, compared against R.drawable ids.
    private fun ImageView.icon() = shadowOf(drawable).createdFromResId

    private fun latestDialog(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()

    /** Taps the dialog's one button; the dialog hands the tap on through the main looper. */
    private fun AlertDialog.confirm() = getButton(AlertDialog.BUTTON_POSITIVE).performClick().also { idle(0) }

    // Switching to video rebinds the camera, so this waits until it is ready again.
    private fun MainActivity.toVideo() = apply { binding.tvVideo.performClick(); ready() }

    private fun touch(view: View, action: Int, time: Long, vararg points: Pair<Float, Float>) {
        // Pointer ids run 0..n-1 in the order of the points given.
        val properties = Array(points.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second } }
        // Down time is 0 for every event, so all events of one gesture share it and only the event
        // time moves.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    @Test
    fun aFirstStartAsksForThePermissionsSaysWhyAgainAfterADenialAndBindsTheCameraOnceGranted() {
        // No permissions are granted, so the main screen asks for them.
        val main = launch(*emptyArray())
        idle(1000)
        var dialog = latestDialog()!!
        assertTrue(shadowOf(dialog).message.contains("需要您授予拍照权限"))
        // until the camera is bound the controls do nothing
        main.binding.flashImage.performClick()
        assertEquals(R.drawable.ic_flash_off, main.binding.flashImage.icon())
        // Before the camera is bound, flashMode stays at 2, off, and the icon does not change.
        assertEquals(2, main.flashMode)

        dialog.confirm()
        var request = shadowOf(main).lastRequestedPermission
        // The request covers exactly the photo permissions, in order, under the activity's request
        // code.
        assertEquals(158, request.requestCode)
        assertEquals(photo.toList(), request.requestedPermissions.toList())
        // The denial is delivered straight to the activity, as the system would after its own
        // dialog.
        main.onRequestPermissionsResult(158, photo, IntArray(photo.size) { PackageManager.PERMISSION_DENIED })
        idle(1000)
        // A new explanation dialog replaces the first after the denial.
        assertNotSame(dialog, latestDialog())
        dialog = latestDialog()!!
        assertTrue(dialog.isShowing)
        dialog.confirm()
        request = shadowOf(main).lastRequestedPermission

        shadowOf(app).grantPermissions(*photo)
        // The grant is made in the shadow and in the result alike; the camera then binds with the
        // back lens.
        main.onRequestPermissionsResult(158, photo, IntArray(photo.size) { PackageManager.PERMISSION_GRANTED })
        main.ready()
        assertEquals(CameraSelector.LENS_FACING_BACK, main.cameraInfo!!.lensFacing)
        assertTrue(main.mainViewModel!!.hasPermission.value!!)
    }

    @Test
    fun theVideoTabWithoutTheMicrophoneSaysWhyRecordingNeedsItInsteadOfSwitching() {
        val main = launch().ready()
        // Without RECORD_AUDIO the tap leaves the screen in photo mode (0) and explains why
        // instead.
        main.binding.tvVideo.performClick()
        idle(1000)
        assertEquals(0, main.currentMode)
        assertTrue(shadowOf(latestDialog()).message.contains("录音"))
        latestDialog()!!.confirm()
        // Confirming the explanation asks for the microphone.
        assertTrue(Manifest.permission.RECORD_AUDIO in shadowOf(main).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun afterTheSplashTheRatingDialogComesFromTheSecondLaunchOnOnceADayAfterRemindLater() {
        launch().ready()
        // The first launch shows no rating dialog.
        assertEquals(null, latestDialog())
        launch()
        val dialog = latestDialog()!!
        assertTrue(dialog.isShowing)
        // Remind later stores today's date as a yyyyMMdd number in last_run_time.
        allViews(dialog.window!!.decorView).first { it is TextView && it.text == "稍后提醒" }.performClick()
        assertEquals(SimpleDateFormat("yyyyMMdd").format(Date()).toLong(), config.getLong("last_run_time", 0))
        launch()
        // A third launch on the same day shows nothing new: the latest dialog is still the old
        // one.
        assertSame(dialog, latestDialog())

        // with the full-screen ad switched on, the ad comes first (the stand-in's fails) and the dialog a second later
        config.edit().remove("last_run_time").commit()
        // last_run_time was just removed, so the dialog is due again, now behind the full-screen
        // ad switch.
        System.setProperty("kgs.FULLSCREEN_VIDEO", "true")
        launch()
        // Right after launch no new dialog exists yet; one second later a new one is showing.
        assertSame(dialog, latestDialog())
        idle(1000)
        assertNotSame(dialog, latestDialog())
        assertTrue(latestDialog()!!.isShowing)
    }

    @Test
    fun flashCyclesAutoOnOffInPhotoModeAndTogglesTheTorchInVideoMode() {
        val main = launch(*photo, Manifest.permission.RECORD_AUDIO).ready()
        val flash = main.binding.flashImage
        // In photo mode, clicks cycle from off through 0 auto, 1 on and 2 off, the CameraX flash
        // mode values.
        for ((mode, icon) in listOf(0 to R.drawable.ic_flash_auto, 1 to R.drawable.ic_flash_open, 2 to R.drawable.ic_flash_off)) {
            flash.performClick()
            assertEquals(icon, flash.icon())
            assertEquals(mode, main.imageCapture!!.flashMode)
        }
        main.toVideo()
        // In video mode each click toggles the video view between torch and off.
        for ((mode, icon) in listOf(Flash.TORCH to R.drawable.ic_flash_open, Flash.OFF to R.drawable.ic_flash_off)) {
            flash.performClick()
            assertEquals(icon, flash.icon())
            assertEquals(mode, main.binding.videoCameraView.flash)
        }
    }

    @Test
    fun flipSwitchesBetweenTheBackAndTheFrontCamera() {
        val main = launch().ready()
        main.binding.switchCameraImage.performClick()
        // A flip rebinds the camera, so the test waits for the front lens and for readiness before
        // flipping back.
        waitFor { main.cameraInfo?.lensFacing == CameraSelector.LENS_FACING_FRONT }
        main.ready().binding.switchCameraImage.performClick()
        waitFor { main.cameraInfo?.lensFacing == CameraSelector.LENS_FACING_BACK }
    }

    @Test
    fun theBrightnessBarShowsSetsTheExposureAndHidesTwoSecondsAfterRelease() {
        val main = launch().ready()
        val layout = main.binding.brightSeekBarLayout
        main.binding.lightImage.performClick()
        idle(100)
        assertEquals(View.VISIBLE, layout.visibility)
        val bar = main.binding.brightnessSeekBar
        assertEquals(8, bar.maxValue) // the camera's range, -4..4, from its middle
        // Progress 4 is the middle of 0..8, which is compensation 0.
        assertEquals(4, bar.progress)

        touch(bar, MotionEvent.ACTION_DOWN, 0, 10f to 0f) // the top: the brightest
        touch(bar, MotionEvent.ACTION_UP, 50, 10f to 0f)
        // The top of the bar sets the compensation index to 4, the range's maximum, and stores
        // progress 8.
        assertEquals(4, main.cameraInfo!!.exposureState.exposureCompensationIndex)
        assertEquals(8, config.getInt("camera_brightness", 0))
        idle(1900)
        // Hidden two seconds after release: still visible at 1.9 s and gone by 2.1 s, counted from
        // the release.
        assertEquals(View.VISIBLE, layout.visibility)
        idle(200)
        assertEquals(View.GONE, layout.visibility)
    }

    @Test
    fun aTapOnThePreviewFocusesThereAndAPinchZooms() {
        val main = launch().ready()
        val preview = main.binding.previewView
        touch(preview, MotionEvent.ACTION_DOWN, 0, 300f to 500f)
        touch(preview, MotionEvent.ACTION_UP, 50, 300f to 500f)
        // 400 ms lets the focus indicator appear.
        idle(400)
        val focus = main.binding.focusView
        assertEquals(View.VISIBLE, focus.visibility)
        assertEquals(R.drawable.ic_focus, focus.icon())
        val place = focus.layoutParams as RelativeLayout.LayoutParams
        // The focus view is centred on the tap point (300, 500).
        assertEquals(300 - focus.measuredWidth / 2, place.leftMargin)
        assertEquals(500 - focus.measuredHeight / 2, place.topMargin)

        // A second pointer going down: its index, 1, is encoded into the action.
        val down = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        touch(preview, MotionEvent.ACTION_DOWN, 1000, 540f to 800f)
        touch(preview, down, 1010, 540f to 800f, 540f to 1000f)
        // Each move spreads the fingers 60 px further apart in each direction, so the span is 200
        // + 120·i px: 560 at the third move and 1400 at the tenth, and 1400 / 560 = 2.5.
        for (i in 1..10) touch(preview, MotionEvent.ACTION_MOVE, 1010L + 20 * i, 540f to 800f - 60 * i, 540f to 1000f + 60 * i)
        idle(100)
        assertEquals(2.5f, main.cameraInfo!!.zoomState.value!!.zoomRatio, 0.01f) // the span grew from 560 px, when the pinch began, to 1400
    }

    @Test
    fun theAlbumCollageAndSettingsButtonsOpenTheirScreens() { // the watermark chooser's: WaterMarkDialogFragmentTest
        val main = launch().ready()
        val bind = main.binding
        // Taps the view and returns the class name of the activity it started.
        fun opens(view: View) = shadowOf(main).apply { view.performClick() }.nextStartedActivity.component!!.className
        assertEquals(MediaListActivity::class.java.name, opens(bind.mediaListLayout))
        assertEquals(SettingActivity::class.java.name, opens(bind.settingText))
        assertEquals(ImageSelectActivity::class.java.name, opens(bind.puzzleText))
        val selection = ConfigSingleton.instance!!.config!!
        // The collage picker accepts 2 to 10 images and reports back to a PuzzleSelectCallback.
        assertEquals(2 to 10, selection.minCount to selection.maxCount)
        assertTrue(selection.listener is PuzzleSelectCallback)
        // the picker's choice goes on to the collage editor, in pick order
        selection.listener!!.onSelected(arrayListOf(MediaData(2, "content://p/2", "image/jpeg", "b.jpg", "/sdcard/b.jpg"),
            MediaData(1, "content://p/1", "image/jpeg", "a.jpg", "/sdcard/a.jpg")))
        // The picker returned b, then a; the editor must keep that order and receive the count 2.
        val editor = shadowOf(main).nextStartedActivity
        assertEquals(PuzzleEditActivity::class.java.name, editor.component!!.className)
        assertEquals(2, editor.getIntExtra("imageInTemplateCount", 0))
        assertEquals(listOf("/sdcard/b.jpg", "/sdcard/a.jpg"), editor.getStringArrayListExtra("imagePaths"))
    }
}
