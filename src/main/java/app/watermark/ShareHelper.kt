package app.watermark

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import java.io.File

object ShareHelper {

    @JvmStatic
    fun shareMedia(
        context: FragmentActivity,
        paths: Array<String>,
        isVideo: Boolean
    ) {
        try {
            val uriList = ArrayList<Uri>()
            val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            // The assignment replaces any earlier flags, so the read grant below is added
            // afterwards with addFlags.
            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (isVideo) shareIntent.type = "video/*" else shareIntent.type = "image/*"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                MediaScannerConnection.scanFile(
                    context, paths, null,
                    ShareScanListener(uriList, paths, shareIntent, context)
                )
            } else {
                paths.forEach { uriList.add(Uri.fromFile(File(it))) }
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
                context.startActivity(Intent.createChooser(shareIntent, "分享到"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context.applicationContext, "分享失败", Toast.LENGTH_SHORT).show()
        }
    }
}
