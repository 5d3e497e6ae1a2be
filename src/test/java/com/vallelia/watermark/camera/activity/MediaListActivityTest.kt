/*
 * Drives the media list screen under Robolectric against photo and video files indexed through
 * MediaIndex, reading rows straight from each fragment's RecyclerView. Each test adds files with
 * chosen modification times, opens the activity, waits until the expected row count appears, then
 * checks order, date headers, the gallery dialog, multi-select sharing and deletion. The extension
 * helpers turn on-screen children into list-ordered rows and image view holders, so indices in
 * assertions count media items and skip headers.
 */
package com.vallelia.watermark.camera.activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.watermark.AnsweringMediaScanner
import app.watermark.MediaFileUtils
import app.watermark.MediaIndex
import com.vallelia.watermark.camera.adapter.MediaListAdapter
import com.vallelia.watermark.camera.databinding.ActivityMediaListLayoutBindingImpl
import com.vallelia.watermark.camera.databinding.ViewItemImgLayoutBindingImpl
import com.vallelia.watermark.camera.fragment.GalleryDialogFragment
import com.xuanyuwhcm.bdsyap.R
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnsweringMediaScanner::class])
class MediaListActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val day = 1704456000L // 2024-01-05 12:00 UTC

    @Before
    fun index() = MediaIndex.install()

    /**
     * Modification times are in seconds, as dateOf's multiplication by 1000 and the 86400 offsets
     * for one day show.
     */
    private fun photo(name: String, modified: Long) = MediaIndex.add(app, MediaFileUtils.photoDir, name, modified)

    private fun open(): MediaListActivity = Robolectric.buildActivity(MediaListActivity::class.java).setup().get()

    private fun MediaListActivity.list(video: Boolean = false): RecyclerView =
        if (video) videoFragment.binding.videoRecyclerView else imageFragment.binding.imageRecyclerView

    /** The rows on screen in list order (the view order changes while rows are rebound). */
    private fun RecyclerView.rows(): List<View> =
        (0 until childCount).map { getChildAt(it) }.filter { getChildAdapterPosition(it) >= 0 }.sortedBy { getChildAdapterPosition(it) }

    /**
     * Counts only image holders, so header rows are skipped: with rows header, evening, noon,
     * header, old, media(2) is old. Throws if fewer media rows are bound.
     */
    private fun RecyclerView.media(index: Int) =
        rows().map { getChildViewHolder(it) }.filterIsInstance<MediaListAdapter.ImgViewHolder>()[index].binding as ViewItemImgLayoutBindingImpl

    /**
     * Seconds become milliseconds for Date, and SimpleDateFormat formats in the JVM's default time
     * zone.
     */
    private fun dateOf(seconds: Long) = SimpleDateFormat("yyyy.MM.dd").format(Date(seconds * 1000))

    /**
     * The cast throws if no fragment carries that tag, so calling this also checks that the
     * gallery opened.
     */
    private fun gallery(activity: MediaListActivity) =
        activity.imageFragment.childFragmentManager.findFragmentByTag("GalleryDialogFragment") as GalleryDialogFragment

    @Test
    fun listsPhotosNewestFirstUnderDateHeadersAndVideosWithTheirDuration() {
        // Three photos over two days plus one video: the image list should hold two headers and
        // three photos, five rows.
        val old = photo("old.jpg", day - 86400)
        val noon = photo("noon.jpg", day)
        val evening = photo("evening.jpg", day + 60)
        // 125000 ms is 125 s, which the video row is expected to show as 02:05.
        MediaIndex.add(app, MediaFileUtils.videoDir, "v.mp4", day, duration = 125000L)
        val activity = open()
        val list = activity.list()
        waitFor { list.rows().size == 5 }

        val rows = list.rows().map { list.getChildViewHolder(it) }
        assertEquals(dateOf(day), (rows[0].itemView as TextView).text)
        // Newest first within a day: evening (day + 60) comes before noon.
        assertEquals(listOf(evening.path, noon.path), listOf(list.media(0).media!!.path, list.media(1).media!!.path))
        // Row 3 is the second header, because rows 1 and 2 are the later day's two photos.
        assertEquals(dateOf(day - 86400), (rows[3].itemView as TextView).text)
        assertEquals(old.path, list.media(2).media!!.path)
        // Photo rows hide the duration label, and the empty view stays hidden while rows exist.
        assertEquals(View.GONE, list.media(0).videoTime.visibility)
        assertEquals(View.GONE, activity.imageFragment.binding.noLayout.visibility)

        // Page 1 of the pager is the video fragment, whose list holds one header and the one
        // video.
        activity.binding.viewPager.currentItem = 1
        val videos = activity.list(video = true)
        waitFor { videos.rows().size == 2 }
        assertEquals(View.VISIBLE, videos.media(0).videoTime.visibility)
        assertEquals("02:05", videos.media(0).videoTime.text)
    }

    @Test
    fun anEmptyFolderShowsTheEmptyView() {
        val activity = open()
        // Waits for the image list to load, even empty, before checking the empty view.
        waitFor { activity.viewModel!!.imageList.value != null }
        assertEquals(View.VISIBLE, activity.imageFragment.binding.noLayout.visibility)
    }

    @Test
    fun theGalleryOpensAtTheTappedItemAndTheListReloadsAfterADeleteInIt() {
        // Times day + 1 to day + 3 list g3, g2, g1 under one header, four rows in all.
        val files = (1..3).map { photo("g$it.jpg", day + it) }
        val activity = open()
        val list = activity.list()
        waitFor { list.rows().size == 4 }
        // media(1) is g2, the second of three photos, hence the title 2/3.
        list.media(1).image.performClick()
        val dialog = gallery(activity).dialog!!
        assertEquals("2/3", dialog.findViewById<TextView>(R.id.gallery_title).text)

        dialog.findViewById<View>(R.id.delete_text).performClick()
        tapDialogButton(app.getString(R.string.ok))
        assertFalse(files[1].exists())
        // After the gallery closes from its toolbar the list should have dropped g2, leaving a
        // header, g3 and g1.
        tapNavigation(dialog.findViewById<Toolbar>(R.id.gallery_toolbar))
        waitFor { list.rows().size == 3 }
        assertEquals(listOf(files[2].path, files[0].path), listOf(list.media(0).media!!.path, list.media(1).media!!.path))
    }

    @Test
    fun multiSelectSharesOrDeletesTheChosenFiles() {
        // Listed as m3, m2, m1, so media(0) is files[2] and media(2) is files[0].
        val files = (1..3).map { photo("m$it.jpg", day + it) }
        val activity = open()
        val binding = activity.binding as ActivityMediaListLayoutBindingImpl
        val list = activity.list()
        waitFor { list.rows().size == 4 }

        // Delete with nothing selected only shows a toast.
        binding.deleteButton.performClick()
        assertEquals("您还没有选择哦", ShadowToast.getTextOfLatestToast())
        // textRight enters multi-select, which makes the action container visible.
        binding.textRight.performClick()
        settle()
        assertEquals(View.VISIBLE, binding.container.visibility)
        list.media(0).image.performClick()
        settle()
        assertEquals(View.VISIBLE, list.media(0).checkIcon.visibility)
        assertEquals(View.GONE, list.media(1).checkIcon.visibility)
        // Sharing sends only the checked file and ends multi-select, hiding the container again.
        binding.textLeft.performClick()
        settle()
        assertEquals(listOf(files[2].name), sharedUris(shadowOf(activity).nextStartedActivity).map { it.lastPathSegment })
        assertEquals(View.GONE, binding.container.visibility)

        binding.textRight.performClick()
        settle()
        // Checks m3 and m1 and deletes both after confirming; m2 must survive.
        list.media(0).image.performClick()
        list.media(2).image.performClick()
        settle()
        binding.deleteButton.performClick()
        tapDialogButton(app.getString(R.string.ok))
        assertFalse(files[2].exists())
        assertFalse(files[0].exists())
        assertTrue(files[1].exists())
        assertEquals("已删除", ShadowToast.getTextOfLatestToast())
        // The toggle reverts to its multiple label and the remaining row is unchecked, so deleting
        // also ends multi-select.
        assertEquals(app.getString(R.string.multiple), binding.textRight.text)
        waitFor { list.rows().size == 2 }
        assertEquals(View.GONE, list.media(0).checkIcon.visibility)
    }
}
