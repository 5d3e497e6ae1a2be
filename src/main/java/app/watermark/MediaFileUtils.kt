/*
 * Media storage helpers for the watermark camera. They define fixed photo and video folders under
 * the external DCIM directory, delete files while refreshing the media library, and list the app's
 * own images or videos from MediaStore. queryMediaFiles reads the external Files table with the
 * projection, selection and sort order defined here. It keeps only rows whose file still exists in
 * the matching app folder and returns them as MediaBean entries in that order. deleteMediaFile and
 * scanFile both ask the system scanner to rescan, so media listings can reflect removed files.
 */
package app.watermark

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.vallelia.watermark.camera.bean.MediaBean
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object MediaFileUtils {

    /**
     * videoDir sits inside photoDir. queryMediaFiles tells the two apart by the last segment of
     * each file's parent folder.
     */
    val photoDir = Environment.getExternalStorageDirectory().path + "/DCIM/WatermarkCamera/"
    val videoDir =
        Environment.getExternalStorageDirectory().path + "/DCIM/WatermarkCamera/WatermarkCameraVideo/"

    //查询图片视频
    val mediaProjection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.DATE_MODIFIED,
        MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.MediaColumns.SIZE,
        MediaStore.Video.Media.DURATION
    )

    /**
     * 查询条件
     */
    val mediaSelection =
        "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND " + MediaStore.MediaColumns.SIZE + ">0"
    /**
     * The external Files table holds images, videos and other files; mediaSelection narrows it by
     * MEDIA_TYPE and by a size above zero.
     */
    val filesUri = MediaStore.Files.getContentUri("external")
    /**
     * Newest modification comes first, and queryMediaFiles keeps this order in its result.
     */
    const val sortOrder = MediaStore.MediaColumns.DATE_MODIFIED + " DESC"

    /**
     * mkdirs also creates any missing parent folders; an existing path is left as is.
     */
    fun ensureDirectory(dirPath: String) {
        val file = File(dirPath)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    /**
     * 删除媒体文件并通知更新媒体库
     */
    fun deleteMediaFile(context: Context, filePath: String): Boolean {
        val file = File(filePath)
        // Starts as true, so a path that is missing or is a directory counts as deleted. Only a
        // failed delete() returns false.
        var deleted = true
        if (file.isFile && file.exists()) {
            deleted = file.delete()
        }
        // 更新媒体库
        try {
            @Suppress("DEPRECATION")
            val updateIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            var uri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                updateIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    File(photoDir)
                )
            } else {
                uri = Uri.fromFile(File(photoDir))
            }
            updateIntent.data = uri
            context.sendBroadcast(updateIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even if the broadcast above threw, so the deleted path itself is always rescanned.
        scanFile(context, filePath)
        return deleted
    }

    /**
     * 更新媒体库
     */
    fun scanFile(context: Context, filePath: String) {
        // No MIME type and no callback are passed, so the call returns without waiting for the
        // scan.
        MediaScannerConnection.scanFile(context, arrayOf(filePath), null, null)
    }

    /**
     * 以 '/' 分割字符串,返回字符串最后一段
     */
    fun getLastPathSegment(path: String?): String {
        return if (path.isNullOrEmpty()) {
            ""
        } else {
            // Kotlin's split keeps a trailing empty piece, so "/a/b" gives "b" but "/a/b/" gives
            // "". The array always has at least one element.
            val arr = path.split("/".toRegex()).toTypedArray()
            if (arr.isNotEmpty()) {
                arr[arr.size - 1]
            } else {
                ""
            }
        }
    }

    /**
     * 查询媒体文件
     */
    fun queryMediaFiles(context: Context, isVideo: Boolean): ArrayList<MediaBean> {
        val fileList = ArrayList<MediaBean>()
        try {
            // The MEDIA_TYPE constant is passed as a string selection argument.
            val mimeType = if (isVideo) {
                arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString())
            } else {
                arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString())
            }
            val mediaContent =
                context.contentResolver.query(filesUri, mediaProjection, mediaSelection, mimeType, sortOrder)
            // use closes the cursor on every exit, including an exception thrown while reading
            // rows.
            if (mediaContent != null) mediaContent.use {
            if (mediaContent.moveToFirst()) {
                val pathIndex = mediaContent.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                val nameIndex = mediaContent.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val mimeIndex = mediaContent.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
                val sizeIndex = mediaContent.getColumnIndex(MediaStore.MediaColumns.SIZE)
                val durationIndex = mediaContent.getColumnIndex(MediaStore.Video.Media.DURATION)
                do {
                    val mediaPath = mediaContent.getString(pathIndex)
                    val mediaName = mediaContent.getString(nameIndex)
                    val type = mediaContent.getString(mimeIndex)
                    // Rows with no path or MIME type are skipped, as are rows whose file is gone
                    // or is not a regular file.
                    if (!TextUtils.isEmpty(mediaPath) && !TextUtils.isEmpty(type)) {
                        val file = File(mediaPath)
                        if (file.exists() && file.isFile) {
                            val fileParent = File(mediaPath).parentFile
                            if (fileParent != null) {
                                val dirName = getLastPathSegment(fileParent.absolutePath)
                                // The date comes from the file's own modification time, not the
                                // DATE_MODIFIED column. "0" stays if formatting fails.
                                var time = "0"
                                try {
                                    time = SimpleDateFormat("yyyy.MM.dd").format(Date(file.lastModified()))
                                } catch (e: Exception) {
                                }
                                val bean = MediaBean()
                                // Any MIME type containing "video" is treated as a video and kept
                                // only from a folder named WatermarkCameraVideo. Size and duration
                                // are read only for videos.
                                if (type.indexOf("video") >= 0) {
                                    if (dirName == "WatermarkCameraVideo") {
                                        bean.path = mediaPath
                                        bean.name = mediaName
                                        bean.time = time
                                        bean.size = mediaContent.getLong(sizeIndex)
                                        bean.duration = mediaContent.getLong(durationIndex)
                                        bean.isVideo = true
                                        fileList.add(bean)
                                    }
                                } else {
                                    // GIFs are dropped. Inside do-while, continue jumps to the
                                    // moveToNext check, so the loop still advances.
                                    if (type == "image/gif") continue
                                    if (dirName == "WatermarkCamera") {
                                        bean.path = mediaPath
                                        bean.name = mediaName
                                        bean.time = time
                                        bean.isVideo = false
                                        fileList.add(bean)
                                    }
                                }
                            }
                        }
                    }
                } while (mediaContent.moveToNext())
            }
            }
        } catch (e: Exception) {
            // On any error, the entries gathered so far are returned.
            e.printStackTrace()
        }
        return fileList
    }
}
