/*
 * Checks MediaFileUtils against MediaIndex, an in-memory SQL table served as the media provider
 * under Robolectric. queryMediaFiles must list only this app's own folder of the asked kind,
 * newest first. deleteMediaFile must remove the file and tell the media store. @Before installs
 * the index and points external storage at the app's folders before each test, so files written by
 * MediaIndex.add land where MediaFileUtils looks.
 */
package app.watermark

import android.content.ContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaFileUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun index() = MediaIndex.install()

    @Test
    fun listsOnlyTheAppsOwnFilesOfTheAskedKindNewestFirst() {
        // Times are in seconds: a.jpg at 100 and b.jpg at 200 must come back as b first, then a.
        val older = MediaIndex.add(app, MediaFileUtils.photoDir, "a.jpg", 100)
        val newer = MediaIndex.add(app, MediaFileUtils.photoDir, "b.jpg", 200)
        // The rows from here on must all be left out of the photo list: a GIF in the photo folder,
        // a JPEG in the sibling Camera folder, an indexed row whose file was deleted, and an MP4
        // in the photo folder.
        MediaIndex.add(app, MediaFileUtils.photoDir, "c.gif", 300)
        MediaIndex.add(app, File(MediaFileUtils.photoDir).parent!! + "/Camera", "d.jpg", 400)
        MediaIndex.add(app, MediaFileUtils.photoDir, "gone.jpg", 500).delete()
        MediaIndex.add(app, MediaFileUtils.photoDir, "w.mp4", 600)
        // The duration column of 125000 must reach the result's duration unchanged.
        val video = MediaIndex.add(app, MediaFileUtils.videoDir, "v.mp4", 700, duration = 125000L)

        val photos = MediaFileUtils.queryMediaFiles(app, false)
        assertEquals(listOf(newer.path, older.path), photos.map { it.path })
        assertFalse(photos[0].isVideo)
        // Asking for videos returns only the file in videoDir, not the MP4 sitting in the photo
        // folder.
        val videos = MediaFileUtils.queryMediaFiles(app, true)
        assertEquals(listOf(video.path), videos.map { it.path })
        assertTrue(videos[0].isVideo)
        assertEquals(125000L, videos[0].duration)
    }

    @Test
    fun deletesTheFileAndTellsTheMediaStore() {
        val file = MediaIndex.add(app, MediaFileUtils.photoDir, "del.jpg", 1)
        assertTrue(MediaFileUtils.deleteMediaFile(app, file.path))
        assertFalse(file.exists())
        // The store hears of the deletion twice: the deleted path goes to the media scanner, and
        // the last broadcast carries a content URI.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.path))
        assertEquals("content", shadowOf(app).broadcastIntents.last().data!!.scheme)
    }

    @Test
    fun scansTheDeletedPathEvenWhenTheFolderUriCannotBeBuilt() {
        // No FileProvider answers for another package's authority, so getUriForFile throws.
        val other = object : ContextWrapper(app) { override fun getPackageName() = "other.pkg" }
        val file = MediaIndex.add(app, MediaFileUtils.photoDir, "del2.jpg", 1)
        // Deletion still succeeds and the scan still happens, so the scan does not depend on the
        // URI being built.
        assertTrue(MediaFileUtils.deleteMediaFile(other, file.path))
        assertFalse(file.exists())
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.path))
    }
}
