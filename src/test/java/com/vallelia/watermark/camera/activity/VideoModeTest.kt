/*
 * Tests the main screen's video mode: switching between photo and video, where the watermark sits,
 * recording with the shutter, the on-screen timer, and the fall-back when no camera opens.
 * backCamera registers one back-facing shadow camera with its focus modes and recording profiles
 * before the main screen starts. Without it the video view has no camera to open, and the last
 * test relies on that. HostRecorder and HostScanner replace the recorder and the media scanner.
 * The tests read HostRecorder.recording and set HostRecorder.fail to steer how a recording ends.
 */
package com.vallelia.watermark.camera.activity

import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.view.View
import app.watermark.DialogUtils
import app.watermark.MediaFileUtils
import com.vallelia.watermark.camera.databinding.ActivityMainBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat

/** CameraView runs on Robolectric's shadow camera; only its video snapshot recorder is the host's (HostRecorder). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostRecorder::class, HostScanner::class])
class VideoModeTest {
    /**
     * HostRecorder's fields and ShadowCamera's camera list are static, so they are cleared before
     * backCamera adds the one camera a test needs.
     */
    @Before
    fun recorder() { resetStatics(); HostRecorder.recording = null; HostRecorder.fail = false; ShadowCamera.clearCameraInfo() }

    @After
    fun reset() = resetStatics()

    /** A back camera, with the focus modes and the recording profile a phone's camera reports. */
    private fun backCamera() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // Sets the focus modes on the camera's parameters, then releases the camera so CameraView
        // can open it.
        Camera.open(0).apply { parameters.set("focus-mode-values", "auto,continuous-video") }.release()
        listOf(CamcorderProfile.QUALITY_HIGH, CamcorderProfile.QUALITY_LOW).forEach {
            // QUALITY_HIGH and QUALITY_LOW get the same profile: MPEG-4 with H.264 at 640×480, 2
            // Mbit/s and 30 fps, plus AAC audio at 96 kbit/s, 44.1 kHz, one channel.
            ShadowCamcorderProfile.addProfile(0, it, ShadowCamcorderProfile.createProfile(0, it, MediaRecorder.OutputFormat.MPEG_4,
                MediaRecorder.VideoEncoder.H264, 2_000_000, 30, 640, 480, MediaRecorder.AudioEncoder.AAC, 96_000, 44_100, 1))
        }
    }

    /**
     * Mode 1 taps the video tab and any other value taps the photo tab. The wait ends only when
     * the camera is ready and no dialog is open, so the next assertions see the settled mode.
     */
    private fun switchTo(activity: MainActivity, mode: Int) {
        (if (mode == 1) activity.mainBinding.tvVideo else activity.mainBinding.tvPhoto).performClick()
        waitFor { activity.cameraReady && DialogUtils.currentDialog == null }
    }

    /**
     * Runs the looper for ms milliseconds, then reads the timer label and checks that it equals
     * the view model's recordTime, so the label and the live data cannot drift apart.
     */
    private fun time(activity: MainActivity, ms: Long): String {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
        return activity.mainBinding.timeText.text.toString().also { assertEquals(it, activity.mainViewModel!!.recordTime.value) }
    }

    @Test
    fun switchesToVideoAndBackWithTheWatermarkOverTheVideoView() {
        backCamera()
        val activity = startMainScreen()
        val bind = activity.mainBinding
        // The round trip runs twice, so the second pass shows that switching back and forth leaves
        // the views as they were on the first.
        repeat(2) {
            switchTo(activity, 1)
            assertEquals(1, activity.currentMode)
            assertTrue(activity.mainViewModel!!.isVideoMode.value!!)
            assertTrue(bind.videoCameraView.isOpened)
            assertTrue(bind.videoCameraView.isShown)
            assertEquals(View.GONE, bind.previewView.visibility)
            assertTrue("the watermark shows over the video view", bind.watermarkView.isShown)
            // an overlay of the video view, which draws it into the recording
            assertTrue(generateSequence(bind.watermarkView.parent) { it.parent }.contains(bind.videoCameraView))
            assertBetweenTheBars(bind, bind.watermarkView)
            // the brightness bar spans the camera's exposure range (-3..3 EV) and starts in its middle
            assertEquals(6, bind.brightnessSeekBar.maxValue)
            assertEquals(3, bind.brightnessSeekBar.progress)
            assertTrue(bind.tvPhoto.isEnabled && bind.tvVideo.isEnabled)

            switchTo(activity, 0)
            assertEquals(0, activity.currentMode)
            assertFalse(activity.mainViewModel!!.isVideoMode.value!!)
            assertFalse(bind.videoCameraView.isOpened)
            assertEquals(View.GONE, bind.videoCameraView.visibility)
            assertTrue(bind.previewView.isShown)
            assertTrue(bind.watermarkPreview.isShown)
            assertBetweenTheBars(bind, bind.watermarkPreview)
        }
    }

    /** The whole [watermark] shows below the top bar and above the bottom bar. */
    private fun assertBetweenTheBars(bind: ActivityMainBinding, watermark: View) {
        // Screen y of a view's top edge. The watermark's top must be at or below the top bar's
        // bottom, and its bottom at or above the bottom bar's top.
        fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        assertTrue(top(watermark) >= top(bind.titleTopLayout) + bind.titleTopLayout.height)
        assertTrue(top(watermark) + watermark.height <= top(bind.bottomLayout))
    }

    @Test
    fun theShutterStartsAndStopsARecordingIntoTheVideoFolder() {
        backCamera()
        val activity = startMainScreen()
        val bind = activity.mainBinding
        switchTo(activity, 1)
        // Rounded down to whole seconds, because the file name keeps only seconds. At 12 345 ms
        // the floor is 12 000, so a name stamped within that second still compares as not earlier.
        val started = System.currentTimeMillis() / 1000 * 1000
        bind.shutterImage.performClick()
        settle()
        val file = HostRecorder.recording!!.file
        assertEquals(File(MediaFileUtils.videoDir), file.parentFile)
        // The name is the start time as yyyy.MM.dd.HH.mm.ss plus .mp4; the next line parses it
        // back to check it is not before the click.
        assertTrue(file.name, file.name.matches(Regex("""\d{4}\.\d\d\.\d\d\.\d\d\.\d\d\.\d\d\.mp4""")))
        assertTrue(SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").parse(file.name.removeSuffix(".mp4"))!!.time >= started)
        assertTrue(activity.mainViewModel!!.isRecording.value!!)
        assertTrue(bind.secondShutterImage.isShown)
        // While recording, the second shutter takes the place of the bottom bar.
        assertFalse(bind.bottomLayout.isShown)

        bind.secondShutterImage.performClick()
        // Stopping adds the file to the media list off the main thread, so waitFor runs until the
        // newest entry is this recording.
        waitFor { activity.appViewModel!!.mediaList.value?.firstOrNull()?.path == file.path }
        assertFalse(activity.mainViewModel!!.isRecording.value!!)
        assertTrue(bind.shutterImage.isShown)
        settle()
        // Once the list has updated, the screen opens the preview with the file's path and isVideo
        // set.
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(file.path, preview.getStringExtra("path"))
        assertTrue(preview.getBooleanExtra("isVideo", false))
    }

    @Test
    fun theTimerCountsWhileRecordingAndClearsWhenTheRecordingEnds() {
        backCamera()
        val activity = startMainScreen()
        switchTo(activity, 1)
        activity.mainBinding.shutterImage.performClick()
        // The timer shows 00:01 after 500 ms and gains a second every 1000 ms: 00:02 at 1500 ms
        // and 00:03 at 2500 ms.
        assertEquals("00:01", time(activity, 500))
        assertEquals("00:02", time(activity, 1000))
        assertEquals("00:03", time(activity, 1000))
        HostRecorder.fail = true // this recording ends without a video
        activity.mainBinding.secondShutterImage.performClick()
        // 2000 ms after stopping, the label is empty; a failed recording also reopens the camera,
        // so the test waits for cameraReady before going on.
        assertEquals("", time(activity, 2000))
        waitFor { activity.cameraReady }

        HostRecorder.fail = false
        // A new take after the failed one must restart the timer at 00:01 rather than carry on
        // from 00:03.
        switchTo(activity, 1)
        activity.mainBinding.shutterImage.performClick()
        assertEquals("00:01", time(activity, 500))
        activity.mainBinding.secondShutterImage.performClick()
        assertEquals("", time(activity, 2000))
    }

    @Test
    fun aCameraErrorFallsBackToPhotoModeAndSaysSo() {
        val activity = startMainScreen() // the phone has no camera CameraView can open
        val bind = activity.mainBinding
        bind.tvVideo.performClick()
        // The error toast comes only after the open fails, so waitFor polls for it. Afterwards the
        // mode is 0 again, both tabs are enabled and the photo preview shows.
        waitFor { ShadowToast.getTextOfLatestToast() == "摄像出现错误请重试" }
        assertEquals(0, activity.currentMode)
        assertFalse(activity.mainViewModel!!.isVideoMode.value!!)
        assertTrue(bind.tvPhoto.isEnabled && bind.tvVideo.isEnabled)
        assertTrue(bind.previewView.isShown)
        assertFalse(bind.videoCameraView.isShown)
        waitFor { activity.cameraReady && DialogUtils.currentDialog == null }
    }
}
