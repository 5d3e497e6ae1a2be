package app.watermark

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.fragment.app.FragmentActivity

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
     * of paths.
     */
    override fun onScanCompleted(path: String?, uri: Uri) {
        uriList.add(uri)
        if (paths.size == uriList.size) {
            //扫描完毕，分享
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
            activity.startActivity(Intent.createChooser(shareIntent, "分享到"))
        }
    }
}
