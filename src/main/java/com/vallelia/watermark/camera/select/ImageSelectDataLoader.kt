/*
 * Fills the picker's grid from the media store. It builds the selection with MediaQuery from the
 * shared config and turns each row into a MediaData. It then sets a four-column grid and a new
 * adapter on the activity. It sets views, which Android allows only on the main thread.
 */
package com.vallelia.watermark.camera.select

import android.database.Cursor
import android.os.Build
import android.provider.BaseColumns
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Lists the media store's items that the picker's config asks for, newest first, in the picker's
 * grid; shows the empty text when there are none.
 */
class ImageSelectDataLoader(private val activity: ImageSelectActivity) : Runnable {
    override fun run() {
        // The config must be set before the picker runs; otherwise this throws.
        val config = ConfigSingleton.Provider.getInstance().config!!
        val query = MediaQuery(activity)
        query.queryOptions = config
        val resolver = activity.contentResolver
        // From API 26 the resolver takes a Bundle of query arguments, built here from the same
        // selection. Older versions get the selection and a highest-_ID-first sort directly.
        val cursor: Cursor? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            resolver.query(MediaQuery.filesUri, MediaQuery.projection,
                MediaQuery.buildQueryArgs(query.buildSelection(), query.buildSelectionArgs()), null)
        } else {
            resolver.query(MediaQuery.filesUri, MediaQuery.projection, query.buildSelection(),
                query.buildSelectionArgs(), BaseColumns._ID + " DESC")
        }
        val list = ArrayList<MediaData>()
        // use closes the cursor afterwards; a null cursor leaves the list empty, which shows the
        // empty text.
        cursor?.use {
            while (it.moveToNext()) {
                val id = it.getLong(it.getColumnIndexOrThrow(BaseColumns._ID))
                list.add(MediaData(id, MediaQuery.buildItemUri(id),
                    it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)),
                    it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)),
                    it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))))
            }
        }
        // A maxCount of 1 gives single mode, where ItemClickListener replaces the pick instead of
        // adding one.
        val adapter = ImageSelectListAdapter(config.maxCount > 1, config.maxCount, ActivitySelectionCallback(activity))
        activity.adapter = adapter
        activity.recyclerView!!.layoutManager = GridLayoutManager(activity, 4)
        activity.recyclerView!!.adapter = adapter
        adapter.submitList(list)
        activity.emptyText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }
}
