package app.watermark

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore.Files.FileColumns
import androidx.core.content.contentValuesOf
import android.os.Environment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * The device's media index, which the host lacks: one SQL table of the scanned files, queried with
 * the caller's projection, selection and order, as MediaStore answers MediaFileUtils.
 */
class MediaIndex : ContentProvider() {
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, date_modified INTEGER, mime_type TEXT, _size INTEGER, duration INTEGER, media_type INTEGER, width INTEGER, height INTEGER, bucket_id INTEGER, bucket_display_name TEXT)")
    }

    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
        db.query("files", projection, selection, args, null, null, sortOrder)
    override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("files", null, values))
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /** Serves the index, and keeps external storage where MediaFileUtils fixed its folders. */
        fun install() {
            Robolectric.setupContentProvider(MediaIndex::class.java, MediaFileUtils.filesUri.authority)
            ShadowEnvironment.setExternalStorageDirectory(File(MediaFileUtils.photoDir).parentFile!!.parentFile!!.toPath())
        }

        /** Writes a file into [dir], modified at [modified] (seconds), and indexes it as the media scanner would. */
        fun add(context: Context, dir: String, name: String, modified: Long, duration: Long = 0L): File {
            val file = File(dir, name).apply { parentFile!!.mkdirs() }
            if (name.endsWith(".jpg")) file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            else file.writeBytes(byteArrayOf(1, 2, 3))
            file.setLastModified(modified * 1000)
            val video = name.endsWith(".mp4")
            val mime = if (video) "video/mp4" else if (name.endsWith(".gif")) "image/gif" else "image/jpeg"
            context.contentResolver.insert(MediaFileUtils.filesUri, contentValuesOf(
                FileColumns.DATA to file.path, FileColumns.DISPLAY_NAME to name, FileColumns.DATE_MODIFIED to modified,
                FileColumns.MIME_TYPE to mime, FileColumns.SIZE to 3L, "duration" to duration,
                FileColumns.MEDIA_TYPE to if (video) FileColumns.MEDIA_TYPE_VIDEO else FileColumns.MEDIA_TYPE_IMAGE))
            return file
        }

        /** Writes a w x h image of one colour to DCIM/Camera/[name] and indexes it; returns its id. */
        fun addImage(name: String, color: Int, w: Int = 60, h: Int = 40, mime: String = "image/jpeg"): Long {
            val file = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/$name").apply { parentFile!!.mkdirs() }
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            return add(file.path, mime, FileColumns.MEDIA_TYPE_IMAGE, 0)
        }

        /** Indexes the file at [path] as the media scanner would; returns its id. */
        fun add(path: String, mime: String, mediaType: Int, duration: Long): Long =
            ContentUris.parseId(RuntimeEnvironment.getApplication().contentResolver.insert(MediaFileUtils.filesUri, contentValuesOf(
                FileColumns.DATA to path, FileColumns.MIME_TYPE to mime, FileColumns.MEDIA_TYPE to mediaType, "duration" to duration,
                FileColumns.SIZE to File(path).length().coerceAtLeast(1), FileColumns.DISPLAY_NAME to File(path).name))!!)
    }
}
