/*
 * Checks that ShareHelper.shareMedia sends several files through a system chooser. Each file gets
 * the media store's URI when the scan returned one, and a FileProvider URI otherwise.
 * AnsweringMediaScanner replaces MediaScannerConnection.scanFile: it calls back at once, on the
 * caller's thread, for each path with the URI stored in answers, or null when there is none.
 * Because of that the chooser has already been started when shareMedia returns.
 */
package app.watermark

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/** The media scanner as the device runs it: it answers each path, with no URI when the scan fails. */
@Implements(MediaScannerConnection::class)
class AnsweringMediaScanner {
    companion object {
        /**
         * Keyed by the exact path strings the caller passes; a path with no entry is answered with
         * a null URI, which is the failed-scan case.
         */
        val answers = HashMap<String, Uri>()

        @JvmStatic
        @Implementation
        fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
            // Answers every path in the order given; a null callback gets nothing.
            paths.forEach { callback?.onScanCompleted(it, answers[it]) }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnsweringMediaScanner::class])
class ShareHelperTest {
    @Test
    fun sharesTheFilesThroughAChooserWithContentUris() {
        // install also sets external storage so photoDir resolves under it, which gives the
        // FileProvider path checked at the end.
        MediaIndex.install()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dir = File(MediaFileUtils.photoDir).apply { mkdirs() }
        val scanned = File(dir, "s1.jpg").apply { writeBytes(byteArrayOf(1)) }
        val failed = File(dir, "s2.jpg").apply { writeBytes(byteArrayOf(2)) }
        // Only s1 gets an answer, so s2 takes the path of a failed scan.
        AnsweringMediaScanner.answers[scanned.path] = Uri.parse("content://media/external/images/media/7")

        ShareHelper.shareMedia(activity, arrayOf(scanned.path, failed.path), false)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The SEND_MULTIPLE intent travels inside the chooser as its EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals("image/*", send.type)
        // The read grant lets the receiving app open both kinds of URI.
        assertNotEquals(0, send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The URI list keeps the order of the paths: the scanned file comes first with the store's
        // URI as answered.
        assertEquals(Uri.parse("content://media/external/images/media/7"), uris[0])
        // The unscanned file falls back to a FileProvider URI under the external root.
        assertEquals("content://com.xuanyuwhcm.bdsyap.fileprovider/external/DCIM/WatermarkCamera/s2.jpg", uris[1].toString())
    }
}
