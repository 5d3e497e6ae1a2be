/*
 * Opens the single-file preview screen under Robolectric with a path and a video flag in the
 * intent, then checks what it shows and what its buttons do. open returns the activity controller
 * rather than the activity, so the delete test can drive pause, stop and destroy and then check
 * that the view model's image list was reloaded without the deleted file.
 */
package com.vallelia.watermark.camera.activity

import android.content.Intent
import android.view.View
import app.watermark.AnsweringMediaScanner
import app.watermark.MediaFileUtils
import app.watermark.MediaIndex
import com.vallelia.watermark.camera.databinding.ActivityPreviewBindingImpl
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

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnsweringMediaScanner::class])
class PreviewActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun index() = MediaIndex.install()

    /**
     * A null path is put as a null extra, which the second test relies on to reach the failure
     * toast.
     */
    private fun open(path: String?, isVideo: Boolean = false) = Robolectric.buildActivity(
        PreviewActivity::class.java,
        Intent(app, PreviewActivity::class.java).putExtra("path", path).putExtra("isVideo", isVideo)
    ).setup()

    @Test
    fun showsTheFileAndItsNameAndPlayOpensThePlayer() {
        // The title is expected to show the file name alone, not the whole path.
        val video = MediaIndex.add(app, MediaFileUtils.videoDir, "clip.mp4", 1)
        val activity = open(video.path, isVideo = true).get()
        val binding = activity.binding as ActivityPreviewBindingImpl
        assertEquals("clip.mp4", binding.titleView.text)
        assertEquals(View.VISIBLE, binding.playButton.visibility)
        binding.playButton.performClick()
        val started = shadowOf(activity).nextStartedActivity
        // Play starts VideoPlayActivity and hands on the same path extra.
        assertEquals(VideoPlayActivity::class.java.name, started.component!!.className)
        assertEquals(video.path, started.getStringExtra("path"))
    }

    @Test
    fun withoutAPathItSaysSoAndCloses() {
        val activity = open(null).get()
        assertEquals("加载图片失败", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sharesTheFileAndDeletesItAfterConfirmationThenTheListReloads() {
        // kept stays in the folder so the list reloaded after deletion has an entry to return.
        val kept = MediaIndex.add(app, MediaFileUtils.photoDir, "kept.jpg", 1)
        val photo = MediaIndex.add(app, MediaFileUtils.photoDir, "p.jpg", 2)
        val controller = open(photo.path)
        val activity = controller.get()
        val binding = activity.binding as ActivityPreviewBindingImpl
        assertEquals(View.GONE, binding.playButton.visibility)
        // Waits for the photo to decode into the view before sharing.
        waitFor { binding.photoView.drawable != null }

        binding.shareButton.performClick()
        assertEquals(listOf("p.jpg"), sharedUris(shadowOf(activity).nextStartedActivity).map { it.lastPathSegment })

        binding.deleteButton.performClick()
        // Cancel must leave the file in place; only ok deletes it.
        tapDialogButton(app.getString(R.string.cancel))
        assertTrue(photo.exists())
        binding.deleteButton.performClick()
        tapDialogButton(app.getString(R.string.ok))
        assertFalse(photo.exists())
        // The activity is torn down through the controller before the list is checked, which
        // should then hold kept alone.
        controller.pause().stop().destroy()
        waitFor { activity.viewModel!!.imageList.value != null }
        assertEquals(listOf(kept.path), activity.viewModel!!.imageList.value!!.map { it.path })
    }
}
