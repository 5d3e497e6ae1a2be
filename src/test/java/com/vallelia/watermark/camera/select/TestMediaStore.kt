package com.vallelia.watermark.camera.select

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * The host's media store for tests (Robolectric has none): the files table in SQLite, with rows for
 * image files the test writes to the host's storage.
 */
class TestMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, width INTEGER, " +
            "height INTEGER, duration INTEGER, _size INTEGER, bucket_display_name TEXT, _display_name TEXT, " +
            "bucket_id INTEGER, media_type INTEGER)")
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?,
                       sortOrder: String?): Cursor = db.query("files", projection, selection, args, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("files", null, values))

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    /** Writes a w x h image of one colour to DCIM/Camera/name and adds its row; returns its id. */
    fun addImage(name: String, color: Int, w: Int = 60, h: Int = 40, mime: String = "image/jpeg"): Long {
        val file = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/$name")
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return add(file.path, mime, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 0)
    }

    fun add(path: String, mime: String, mediaType: Int, duration: Long): Long {
        val values = ContentValues().apply {
            put("_data", path); put("mime_type", mime); put("media_type", mediaType); put("duration", duration)
            put("_size", File(path).length().coerceAtLeast(1)); put("_display_name", File(path).name)
        }
        return ContentUris.parseId(insert(MediaStore.Files.getContentUri("external"), values))
    }

    companion object {
        fun install(): TestMediaStore = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
    }
}
