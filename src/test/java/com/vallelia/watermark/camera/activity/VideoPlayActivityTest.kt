/*
 * Starts VideoPlayActivity with a path extra and checks its failure path. A text file written to
 * the video folder is handed over, and the player must hold that file's URI with playWhenReady on.
 * Since the bytes are not a video, the player's error must surface as a toast. That toast arrives
 * only after the player tries to load, so waitFor runs the main looper until any toast appears,
 * and only then is its text compared.
 */
package com.vallelia.watermark.camera.activity

import android.content.Intent
import android.net.Uri
import app.watermark.MediaFileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoPlayActivityTest {
    @Test
    fun playsTheFileAtExtraPathAndAFileItCannotPlayGivesTheErrorToast() {
        val app = RuntimeEnvironment.getApplication()
        // mkdirs comes first because the video folder may not exist yet in a new test app.
        val file = File(MediaFileUtils.videoDir, "broken.mp4").apply { parentFile!!.mkdirs(); writeText("not a video") }
        val activity = Robolectric.buildActivity(
            VideoPlayActivity::class.java, Intent(app, VideoPlayActivity::class.java).putExtra("path", file.path)
        ).setup().get()
        val player = activity.binding.playerView.player!!
        assertEquals(Uri.fromFile(file), player.currentMediaItem!!.playbackProperties!!.uri)
        assertTrue(player.playWhenReady)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("播放失败了", ShadowToast.getTextOfLatestToast())
    }
}
