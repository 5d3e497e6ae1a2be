package app.watermark

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import java.io.File

class ShareScanListener(
    private val uriList: ArrayList<Uri>,
    private val paths: Array<String>,
    private val shareIntent: Intent,
    private val activity: FragmentActivity
) : MediaScannerConnection.MediaScannerConnectionClient {
    override fun onMediaScannerConnected() {

    }

    /**
     * Called once per scanned path. The chooser opens only when the URI count reaches the number
     * of paths. A failed scan gives no URI: the file is then shared through the app's FileProvider.
     */
    override fun onScanCompleted(path: String?, uri: Uri?) {
        uriList.add(uri ?: FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(path!!)))
        if (paths.size == uriList.size) {
            //扫描完毕，分享
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
            activity.startActivity(Intent.createChooser(shareIntent, "分享到"))
        }
    }
}
