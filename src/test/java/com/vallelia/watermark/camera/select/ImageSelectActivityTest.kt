/*
 * Tests the image picker against MediaIndex's fake media store. setUp installs the index and puts
 * a shared SelectConfig into ConfigSingleton. That config asks for two to three items of mediaType
 * 1, and its listener records results in picked and cancels in cancelled. open builds the activity
 * and advances the main looper 600 ms; tap clicks a row and idles, and badge reads a row's pick
 * number. The tests check newest-first order, numbering in pick order, the minimum and maximum
 * rules, type filtering, the empty state and cancel.
 */
package com.vallelia.watermark.camera.select

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.xuanyuwhcm.bdsyap.R
import app.watermark.MediaIndex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import selector.MediaSelectListener
import selector.SelectConfig
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageSelectActivityTest {
    private val store = MediaIndex
    /**
     * One entry per onSelected call, so picked.single() also proves the picker reported exactly
     * once.
     */
    private val picked = ArrayList<ArrayList<MediaData>>()
    private var cancelled = 0
    private val config = SelectConfig().apply {
        maxCount = 3
        minCount = 2
        mediaType = 1
        listener = object : MediaSelectListener {
            override fun onSelected(mediaList: ArrayList<MediaData>) { picked.add(mediaList) }
            override fun onCancel() { cancelled++ }
        }
    }

    @Before
    fun setUp() {
        MediaIndex.install()
        // The activity takes its config from this singleton, so it must be set before open().
        ConfigSingleton.Provider.getInstance().config = config
    }

    private fun open(): ActivityController<ImageSelectActivity> {
        val controller = Robolectric.buildActivity(ImageSelectActivity::class.java).setup()
        // Advances 600 ms of fake time rather than idling once, so main-looper work posted with a
        // delay up to that long also runs before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return controller
    }

    private fun ImageSelectActivity.tap(position: Int) {
        recyclerView!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun ImageSelectActivity.badge(position: Int): TextView =
        recyclerView!!.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.select_num)

    @Test
    fun listsImagesNewestFirstNumbersPicksAndReturnsThemInPickOrder() {
        val ids = (1..4).map { store.addImage("p$it.jpg", Color.RED) }
        val activity = open().get()
        // Images are added as p1 to p4, and the list shows them reversed, newest first: position 0
        // is p4 and position 2 is p2.
        assertEquals(ids.reversed(), activity.adapter!!.currentList.map { it.id })
        assertEquals(View.GONE, activity.emptyText.visibility)

        activity.tap(2)
        assertEquals("1", activity.badge(2).text.toString())
        // With one pick and minCount 2, OK shows the minimum toast with 2, reports nothing and
        // keeps the picker open.
        activity.okText.performClick()
        assertEquals(activity.getString(R.string.img_select_min, 2), ShadowToast.getTextOfLatestToast())
        assertTrue(picked.isEmpty())
        assertFalse(activity.isFinishing)

        activity.tap(0)
        assertEquals("2", activity.badge(0).text.toString())
        activity.okText.performClick()
        // p2 was picked before p4, so the result is in pick order, not list order: ids[1] then
        // ids[3].
        assertEquals(listOf(ids[1], ids[3]), picked.single().map { it.id })
        assertTrue(picked.single()[0].realPath.endsWith("DCIM/Camera/p2.jpg"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusesMoreThanTheMaximumAndRenumbersWhenAPickIsDropped() {
        repeat(4) { store.addImage("p$it.jpg", Color.BLUE) }
        val activity = open().get()
        (0..3).forEach { activity.tap(it) }
        // The fourth tap goes over maxCount 3: a toast names the limit, and row 3 stays unpicked
        // with its badge INVISIBLE.
        assertEquals(activity.getString(R.string.img_select_max, 3), ShadowToast.getTextOfLatestToast())
        assertEquals(View.INVISIBLE, activity.badge(3).visibility)

        // Unpicking row 0, which held "1", renumbers rows 1 and 2 from "2" and "3" to "1" and "2".
        activity.tap(0)
        assertEquals(View.INVISIBLE, activity.badge(0).visibility)
        assertEquals(listOf("1", "2"), listOf(activity.badge(1), activity.badge(2)).map { it.text.toString() })
    }

    @Test
    fun listsOnlyTheMediaTheConfigAsksFor() {
        val jpeg = store.addImage("a.jpg", Color.GREEN)
        store.addImage("b.gif", Color.GREEN, mime = "image/gif")
        store.add("/sdcard/v.mp4", "video/mp4", 3, 5000)
        // Only the JPEG is listed; both the GIF image and the mp4 video are left out.
        assertEquals(listOf(jpeg), open().get().adapter!!.currentList.map { it.id })
    }

    @Test
    fun showsTheEmptyTextWhenStorageHasNoImages() {
        val activity = open().get()
        assertEquals(View.VISIBLE, activity.emptyText.visibility)
        // No images: the empty text shows and the adapter holds nothing.
        assertEquals(0, activity.adapter!!.itemCount)
    }

    @Test
    fun theBackArrowCancels() {
        val activity = open().get()
        // The toolbar's navigation button is its only child that is not a TextView; clicking it
        // calls onCancel once and finishes the activity.
        val toolbar = activity.findViewById<Toolbar>(R.id.select_img_toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it !is TextView }.performClick()
        assertEquals(1, cancelled)
        assertTrue(activity.isFinishing)
    }
}
