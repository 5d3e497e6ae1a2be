/*
 * Exercises the collage editor end to end. Six solid-colour JPEGs are written to the camera folder
 * and the editor is opened on them, then tests drive its frames, adjust bars, backgrounds,
 * filters, stickers and watermarks. Native graphics mode gives real pixels, so saved output is
 * decoded and sampled at frame centres scaled by mOutputScale. Each click is followed by settle so
 * posted work runs. save runs AsyncTask work inline and deletes the JPEG it reads, keeping the
 * photo folder empty for the next check.
 */
package com.vallelia.watermark.camera.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Environment
import android.os.Looper
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.watermark.MediaFileUtils
import com.vallelia.watermark.camera.puzzle.view.FrameImageView
import com.vallelia.watermark.camera.puzzle.view.watermark.PuzzleWaterMarkViewOne
import com.vallelia.watermark.camera.puzzle.view.watermark.PuzzleWaterMarkViewTwo
import com.xuanyuwhcm.bdsyap.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * The fixed screen qualifier keeps layout sizes the same on every run; xhdpi means a density of 2.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PuzzleEditActivityTest {
    private val colors = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA)
    /**
     * Runs for every test instance, rewriting p0 to p5 in the camera folder.
     */
    private val paths = colors.mapIndexed { i, color ->
        val file = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/p$i.jpg")
        file.parentFile!!.mkdirs()
        // Widths 80, 100, up to 180 by 60 px, each filled with one colour, so any pixel of a photo
        // identifies it.
        val bitmap = Bitmap.createBitmap(80 + 20 * i, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        // Quality 95 still shifts colours slightly, which assertColor's tolerance absorbs.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        file.path
    }

    /** The editor as PuzzleSelectCallback opens it with the picked photos (six unless said). */
    private fun open(picked: List<String> = paths): PuzzleEditActivity {
        // Template index 1 with frameImage set, and imageInTemplateCount equal to the number of
        // photos passed.
        val intent = Intent(RuntimeEnvironment.getApplication(), PuzzleEditActivity::class.java)
            .putExtra("imageInTemplateCount", picked.size).putExtra("frameImage", true)
            .putExtra("selectedTemplateIndex", 1).putExtra("imagePaths", ArrayList(picked))
        // settle lets work posted during setup run before the test reads sizes.
        return Robolectric.buildActivity(PuzzleEditActivity::class.java, intent).setup().get().also { settle() }
    }

    /**
     * Advances the paused main looper by 100 ms of virtual time, running whatever falls due.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun PuzzleEditActivity.clickItem(list: Int, position: Int) {
        val recycler = findViewById<RecyclerView>(list)
        // findViewHolderForAdapterPosition returns null for unbound positions, so the item is
        // scrolled in and laid out before the click.
        recycler.scrollToPosition(position)
        settle()
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    private fun PuzzleEditActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        settle()
    }

    private fun assertColor(expected: Int, actual: Int) {
        // Compares red, green and blue separately, each within 24; alpha is ignored. For RED the
        // expected channels are 255, 0, 0.
        for (shift in intArrayOf(16, 8, 0)) {
            assertEquals("colour ${Integer.toHexString(actual)}", (expected shr shift and 0xff).toDouble(), (actual shr shift and 0xff).toDouble(), 24.0)
        }
    }

    /**
     * left and top are relative to the parent layout, so this centre times mOutputScale is the
     * matching pixel in the saved image.
     */
    private fun FrameImageView.centre() = Pair(left + width / 2, top + height / 2)

    private fun PuzzleEditActivity.save(): Bitmap {
        // Runs AsyncTask work on the calling thread, so the file is written before the click
        // returns.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        click(R.id.edit_save)
        val files = File(MediaFileUtils.photoDir).listFiles()!!
        // Exactly one file is expected because each earlier save deleted its own output.
        assertEquals(1, files.size)
        assertTrue(files[0].name.endsWith(".jpg"))
        return BitmapFactory.decodeFile(files[0].path).also { files[0].delete() }
    }

    @Test
    fun laysEveryPhotoInItsFrameAndSavesTheCollageAsOneJpeg() {
        val activity = open()
        val layout = activity.mPhotoLayout!!
        assertTrue(layout.width > 0)
        assertEquals(6, layout.frameViews.size)
        val saved = activity.save()
        // The save is the layout scaled by mOutputScale, its width truncated to whole pixels.
        assertEquals((layout.width * activity.mOutputScale).toInt(), saved.width)
        layout.frameViews.forEachIndexed { i, frame ->
            assertEquals((layout.width * frame.photoItem.bound.left).toInt(), frame.left)
            val (x, y) = frame.centre()
            assertColor(colors[i], saved.getPixel((x * activity.mOutputScale).toInt(), (y * activity.mOutputScale).toInt()))
        }
    }

    @Test
    fun withTwoPhotosTheOtherFramesStayEmpty() {
        val activity = open(paths.take(2))
        val frames = activity.mPhotoLayout!!.frameViews
        // Only the first two frames get images; the other four keep a null image.
        assertEquals(listOf(true, true, false, false, false, false), frames.map { it.image != null })
        val (x, y) = frames[1].centre()
        assertColor(colors[1], activity.save().getPixel((x * activity.mOutputScale).toInt(), (y * activity.mOutputScale).toInt()))
    }

    @Test
    fun draggingInAFramePansItsPhotoOnScreenAndInTheSave() {
        val activity = open()
        val frame = activity.mPhotoLayout!!.frameViews[0]
        val before = FloatArray(9).also { frame.imageMatrix.getValues(it) }[Matrix.MTRANS_X]
        val scaled = FloatArray(9).also { frame.scaleMatrix.getValues(it) }[Matrix.MTRANS_X]
        // Down at x 10 and a move to 30 is a 20 px drag along x, with y fixed.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_UP to 30f)) {
            frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
        // The on-screen matrix moves by the drag itself, while scaleMatrix, the one for saving,
        // moves by the drag times mOutputScale.
        assertEquals(before + 20, FloatArray(9).also { frame.imageMatrix.getValues(it) }[Matrix.MTRANS_X], 0.01f)
        assertEquals(scaled + 20 * activity.mOutputScale, FloatArray(9).also { frame.scaleMatrix.getValues(it) }[Matrix.MTRANS_X], 0.01f)
    }

    @Test
    fun droppingAFrameOnAnotherSwapsTheirPhotos() {
        val layout = open().mPhotoLayout!!
        val (source, target) = layout.frameViews[0] to layout.frameViews[3]
        // A drop at the target's centre carrying the source frame as local state is built by
        // reflection on DragEvent's fields.
        val drop = ReflectionHelpers.callStaticMethod<DragEvent>(DragEvent::class.java, "obtain")
        ReflectionHelpers.setField(drop, "mAction", DragEvent.ACTION_DROP)
        ReflectionHelpers.setField(drop, "mX", target.width / 2f)
        ReflectionHelpers.setField(drop, "mY", target.height / 2f)
        ReflectionHelpers.setField(drop, "mLocalState", source)
        // Calling the listener directly stands in for a real drag; afterwards paths and images are
        // swapped between frames 0 and 3.
        layout.dragListener.onDrag(target, drop)
        assertEquals(paths[3], source.photoItem.imagePath)
        assertEquals(paths[0], target.photoItem.imagePath)
        assertColor(colors[3], source.image.getPixel(source.image.width / 2, 30))
        assertColor(colors[0], target.image.getPixel(target.image.width / 2, 30))
    }

    @Test
    fun spacingCornerAndRatioChangeTheLayout() {
        val activity = open()
        val density = activity.resources.displayMetrics.density
        activity.click(R.id.adjust)
        // At density 2, progress 300 gives a space of 60 px and progress 200 a corner of 120 px,
        // as the next two asserts compute.
        activity.mSpaceBar.progress = 300
        activity.mCornerBar.progress = 200
        assertEquals(Math.round(30 * density).toFloat(), activity.mSpace)
        assertEquals(Math.round(60 * density).toFloat(), activity.mCorner)
        // Frame 0's first clip point is expected at twice the space on both axes.
        val corner = activity.mPhotoLayout!!.frameViews[0].framePathClip[0]
        assertEquals(2 * activity.mSpace, corner.x, 0.01f)
        assertEquals(2 * activity.mSpace, corner.y, 0.01f)

        // mPhotoLayout is read again after each ratio click; height uses integer division, so a
        // 720 px width expects 405 for 16:9.
        activity.click(R.id.ratio16_9)
        val wide = activity.mPhotoLayout!!
        assertEquals(wide.width * 9 / 16, wide.height)
        activity.click(R.id.ratio4_3)
        val layout = activity.mPhotoLayout!!
        assertEquals(layout.width * 3 / 4, layout.height)
        assertEquals(6, layout.frameViews.size)
    }

    @Test
    fun imageColourAndGradientBackgroundsShowAndSurviveARebuild() {
        val activity = open()
        activity.click(R.id.bgcolor)
        // Image background item 2 sets bgResId and a bitmap; item 0 opens the colour list instead.
        activity.clickItem(R.id.bgImgRecycler, 2)
        assertEquals(R.mipmap.bg_img_one, activity.mPhotoLayout!!.bgResId)
        assertTrue(activity.mPhotoLayout!!.backgroundView.background is BitmapDrawable)

        activity.clickItem(R.id.bgImgRecycler, 0)
        assertEquals(View.VISIBLE, activity.mBgColorList.visibility)
        activity.clickItem(R.id.bgColorRecycler, 3)
        // The ratio change checks that the picked colour, not the earlier image, is kept, with
        // bgResId back to 0.
        activity.click(R.id.ratio3_4)
        val layout = activity.mPhotoLayout!!
        assertEquals(0, layout.bgResId)
        assertEquals(Color.parseColor("#F44336"), (layout.background as ColorDrawable).color)

        activity.clickItem(R.id.bgImgRecycler, 1)
        assertEquals(View.VISIBLE, activity.mBgGradualColorList.visibility)
        // The gradient must also last through a ratio change, and the saved pixel at (1, 1) shows
        // its first colour.
        activity.clickItem(R.id.bgGradualColorRecycler, 0)
        activity.click(R.id.ratio1_1)
        assertTrue(activity.mPhotoLayout!!.background is GradientDrawable)
        assertEquals(0, activity.mPhotoLayout!!.bgResId)
        assertColor(Color.parseColor("#FF9A9E"), activity.save().getPixel(1, 1))
    }

    @Test
    fun aFilterRecoloursThePhotos() {
        val activity = open()
        activity.click(R.id.filter)
        activity.clickItem(R.id.filterRecycler, 15)
        val (x, y) = activity.mPhotoLayout!!.frameViews[0].centre()
        val pixel = activity.save().getPixel((x * activity.mOutputScale).toInt(), (y * activity.mOutputScale).toInt())
        // Filter item 15 should leave the sampled pixel grey: red, green and blue within 12 of
        // each other.
        assertEquals(Color.red(pixel).toFloat(), Color.green(pixel).toFloat(), 12f)
        assertEquals(Color.red(pixel).toFloat(), Color.blue(pixel).toFloat(), 12f)
    }

    @Test
    fun aStickerIsAddedInTheMiddle() {
        val activity = open()
        activity.click(R.id.sticker)
        activity.clickItem(R.id.stickerRecycler, 0)
        val sticker = activity.mStickerView.imageEntities.single()
        // The sticker is centred horizontally within 1 px, and the saved image's centre pixel is
        // compared with the colour the test expects.
        assertEquals((activity.mStickerView.width - sticker.width) / 2f, sticker.x, 1f)
        val saved = activity.save()
        assertColor(0x43A047, saved.getPixel(saved.width / 2, saved.height / 2))
    }

    @Test
    fun theTimeWatermarkShowsStaysAfterARatioChangeAndIsSavedAtOutputScale() {
        val activity = open()
        activity.click(R.id.watermark)
        activity.clickItem(R.id.watermarkRecycler, 2)
        activity.click(R.id.ratio16_9)
        // Item 2 gives the second watermark type, which must still be laid out after the 16:9
        // change.
        val mark = activity.mPhotoLayout!!.waterMarkView
        assertTrue(mark is PuzzleWaterMarkViewTwo)
        assertTrue(mark.width > 0)
        val saved = activity.save()
        var left = saved.width
        // Every pixel is scanned for near-white, all channels above 235, and the leftmost such x
        // is taken as the watermark's left edge.
        for (x in 0 until saved.width) for (y in 0 until saved.height) {
            val p = saved.getPixel(x, y)
            if (Color.red(p) > 235 && Color.green(p) > 235 && Color.blue(p) > 235) left = minOf(left, x)
        }
        // The right edge is taken as 21 dp in from the saved image's right side, at output scale;
        // the span must equal the mark's width times mOutputScale within 15%.
        val right = saved.width - 21 * activity.resources.displayMetrics.density * activity.mOutputScale
        assertEquals(mark.width * activity.mOutputScale, right - left, mark.width * activity.mOutputScale * 0.15f)
    }

    @Test
    fun theTextWatermarkAsksForItsText() {
        val activity = open()
        activity.click(R.id.watermark)
        activity.clickItem(R.id.watermarkRecycler, 1)
        // Item 1 opens a text dialog, and the typed text must reach the first watermark type and
        // leave it shown.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.dialog_edit_text).setText("Trip 2024")
        dialog.findViewById<View>(R.id.dialog_edit_ok).performClick()
        settle()
        val mark = activity.mPhotoLayout!!.waterMarkView as PuzzleWaterMarkViewOne
        assertEquals("Trip 2024", mark.waterMarkText.text.toString())
        assertTrue(mark.isShown)
    }

    @Test
    fun backAsksBeforeLeavingWithoutSaving() {
        val activity = open()
        activity.onBackPressed()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        // dialog_no keeps the editor open; on the second back, dialog_ok finishes it.
        dialog.findViewById<View>(R.id.dialog_no).performClick()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_ok).performClick()
        assertTrue(activity.isFinishing)
        // Leaving without saving must write no file; a missing folder counts as none.
        assertEquals(0, File(MediaFileUtils.photoDir).listFiles()?.size ?: 0)
    }
}
