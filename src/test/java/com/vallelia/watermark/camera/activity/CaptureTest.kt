/*
 * Takes photos through MainActivity's shutter, with HostCamera handing over queued JPEG frames and
 * HostScanner indexing each saved file. Each saved file is then decoded to check its size,
 * orientation, mirroring and the corner holding the watermark. Every test starts with statics
 * reset, an empty frame queue, a zero capture count and no photo folder, so photos() sees only
 * that test's files. The scene is four coloured quadrants: a wrong turn or mirror shows up as
 * wrong colours at the quadrant centres, and the watermark shows up as changed pixels in one
 * corner only.
 */
package com.vallelia.watermark.camera.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import app.watermark.DialogUtils
import app.watermark.MediaFileUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [HostCamera::class, HostScanner::class])
class CaptureTest {
    private val quadrants = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW) // upright: top-left, top-right, bottom-left, bottom-right

    /**
     * HostCamera's queue and counter live in a companion object, so they are cleared here before
     * every test.
     */
    @Before
    fun camera() { resetStatics(); HostCamera.frames.clear(); HostCamera.captures = 0; File(MediaFileUtils.photoDir).deleteRecursively() }

    @After
    fun reset() = resetStatics()

    /** A 1500x2000 upright scene as the sensor sees it: turned back by [rotation], as a JPEG. */
    private fun frame(rotation: Int): JpegFrame {
        val scene = Bitmap.createBitmap(1500, 2000, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(scene)
        // Quadrant i is 750 x 1000 px, at column i % 2 and row i / 2 of the upright scene.
        quadrants.forEachIndexed { i, color ->
            canvas.drawRect(i % 2 * 750f, i / 2 * 1000f, i % 2 * 750f + 750f, i / 2 * 1000f + 1000f, Paint().apply { this.color = color })
        }
        // Rotating by minus the rotation gives what the sensor delivers; the frame reports the
        // rotation that turns it back. At 90, for example, the sensor image is 2000 x 1500.
        val sensor = Bitmap.createBitmap(scene, 0, 0, 1500, 2000, Matrix().apply { postRotate(-rotation.toFloat()) }, true)
        return JpegFrame(ByteArrayOutputStream().also { sensor.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray(), rotation)
    }

    /**
     * Counts only .jpg files; orEmpty covers a folder that does not exist, since listFiles then
     * returns null.
     */
    private fun photos() = File(MediaFileUtils.photoDir).listFiles { f -> f.name.endsWith(".jpg") }.orEmpty().toList()

    /**
     * A summed channel difference above 90 counts as a different colour, which tolerates JPEG
     * noise near the colour edges.
     */
    private fun differs(a: Int, b: Int) =
        abs(Color.red(a) - Color.red(b)) + abs(Color.green(a) - Color.green(b)) + abs(Color.blue(a) - Color.blue(b)) > 90

    /** How many pixels of the 130 px square at corner [corner] (0 top-left .. 3 bottom-right) differ from [color]. */
    private fun marked(photo: Bitmap, corner: Int, color: Int): Int {
        // corner % 2 picks left or right and corner / 2 picks top or bottom, the same indexing as
        // quadrants.
        val x0 = if (corner % 2 == 0) 0 else photo.width - 130
        val y0 = if (corner / 2 == 0) 0 else photo.height - 130
        return (x0 until x0 + 130).sumOf { x -> (y0 until y0 + 130).count { y -> differs(photo.getPixel(x, y), color) } }
    }

    private fun capture(activity: MainActivity, frame: JpegFrame): File {
        HostCamera.frames.add(frame)
        activity.mainBinding.shutterImage.performClick()
        // Done once the shutter is free, the app has closed the frame and exactly one JPEG exists.
        waitFor { !activity.capturing && frame.closed && photos().size == 1 }
        return photos().single()
    }

    @Test
    fun eachCaptureSavesOneUprightJpegWithTheWatermarkInTheCornerThePhoneTurnsTo() {
        val activity = startMainScreen()
        val bind = activity.mainBinding
        // the phone's orientation turns the watermark (as its orientation listener does) and picks the corner
        val cornerFor = mapOf(0 to 2, 90 to 3, 180 to 1, 270 to 0)
        // cornerFor maps the phone's rotation to the watermark corner: 0 gives bottom-left (2), 90
        // bottom-right (3), 180 top-right (1) and 270 top-left (0). The loop covers four
        // back-camera rotations, then the front camera at 90 after one flip.
        for ((rotation, front) in listOf(0 to false, 90 to false, 180 to false, 270 to false, 90 to true)) {
            if (front) {
                bind.switchCameraImage.performClick()
                settle()
            }
            bind.watermarkPreview.adjustForOrientation(rotation, false)
            // Truncated to whole seconds, because the file name keeps only seconds.
            val started = System.currentTimeMillis() / 1000 * 1000
            val album = bind.ivAlbum.drawable
            val file = capture(activity, frame(rotation))

            assertTrue(file.name, file.name.matches(Regex("""\d{4}\.\d\d\.\d\d\.\d\d\.\d\d\.\d\d\.jpg""")))
            // The name, parsed back as a time, must not be earlier than the moment the capture
            // began.
            assertTrue(SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").parse(file.name.removeSuffix(".jpg"))!!.time >= started)
            val photo = BitmapFactory.decodeFile(file.path)
            // The 1500 x 2000 scene is saved upright at 1440 x 1920 whatever the rotation.
            assertEquals(1440, photo.width)
            assertEquals(1920, photo.height)
            // Samples the centres of the four quadrants of 1440 x 1920: 360 and 1080 across, 480
            // and 1440 down.
            val seen = intArrayOf(photo.getPixel(360, 480), photo.getPixel(1080, 480), photo.getPixel(360, 1440), photo.getPixel(1080, 1440))
            // The front camera's photo is mirrored left to right, so red swaps with green and blue
            // with yellow.
            val expected = if (front) intArrayOf(Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE) else quadrants
            expected.indices.forEach { assertFalse("rotation $rotation front $front quadrant $it", differs(seen[it], expected[it])) }
            (0..3).forEach { corner ->
                val marks = marked(photo, corner, expected[corner])
                // More than 50 changed pixels in the expected corner, and none in the other three.
                if (corner == cornerFor[rotation]) assertTrue("rotation $rotation: no watermark in corner $corner", marks > 50)
                else assertEquals("rotation $rotation: watermark in corner $corner", 0, marks)
            }

            assertFalse(DialogUtils.currentDialog?.isShowing ?: false)
            // After saving, the mode tabs are enabled and the camera is ready again.
            assertTrue(bind.tvPhoto.isEnabled && bind.tvVideo.isEnabled && activity.cameraReady)
            // The saved file must head the view model's media list, and the album thumbnail must
            // be a new drawable.
            waitFor { activity.appViewModel!!.mediaList.value?.firstOrNull()?.path == file.path && bind.ivAlbum.drawable !== album }
            settle()
            // The save opens PreviewActivity with the photo's path and isVideo false.
            val preview = shadowOf(activity).nextStartedActivity
            assertEquals(PreviewActivity::class.java.name, preview.component!!.className)
            assertEquals(file.path, preview.getStringExtra("path"))
            assertFalse(preview.getBooleanExtra("isVideo", true))
            // Deleted so the next round again finds exactly one photo.
            file.delete()
        }
        // One takePicture per round, five rounds.
        assertEquals(5, HostCamera.captures)
    }

    @Test
    fun aSecondTapWhileACaptureRunsIsIgnored() {
        val activity = startMainScreen()
        val frame = frame(90)
        HostCamera.frames.add(frame)
        activity.mainBinding.shutterImage.performClick()
        // The second tap lands while the first capture is still running.
        activity.mainBinding.shutterImage.performClick()
        waitFor { !activity.capturing && frame.closed }
        // Only one takePicture reached the camera, and one file was saved.
        assertEquals(1, HostCamera.captures)
        assertEquals(1, photos().size)
    }

    @Test
    fun aFailedCaptureOrSaveSaysSoAndFreesTheShutter() {
        val activity = startMainScreen()
        val shutter = activity.mainBinding.shutterImage
        shutter.performClick() // the camera hands over no frame
        settle()
        assertEquals("拍照失败了 请重试", ShadowToast.getTextOfLatestToast())
        // A failed capture frees the shutter.
        assertFalse(activity.capturing)

        File(MediaFileUtils.photoDir).deleteRecursively()
        File(MediaFileUtils.photoDir).writeText("") // the photo folder can't be written
        val frame = frame(0)
        HostCamera.frames.add(frame)
        shutter.performClick()
        // Even when saving fails, the app must close the frame it was given.
        waitFor { !activity.capturing && frame.closed }
        settle()
        // Both taps reached the camera: the one with no frame and this one.
        assertEquals(2, HostCamera.captures)
        assertEquals("保存失败了 请重试", ShadowToast.getTextOfLatestToast())
        assertFalse(DialogUtils.currentDialog?.isShowing ?: false)
        assertTrue(activity.cameraReady)
        // No preview screen is opened for a photo that was not saved.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
