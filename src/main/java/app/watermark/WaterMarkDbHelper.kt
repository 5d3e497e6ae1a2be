/*
 * SQLite storage for watermark JSON text, keyed by a watermark type string, in a single table
 * created on first open at schema version 1. Callers get one shared instance from
 * Holder.getInstance. They read a type's JSON with getJsonByType and add rows with insertRecord.
 */
package app.watermark

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

class WaterMarkDbHelper(context: Context?) : SQLiteOpenHelper(context, DB_NAME, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // The JSON column is UNIQUE, so inserting text that is already stored fails and insert()
        // returns -1. The type column has no such rule, so one type can have several rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_NAME (id integer primary key autoincrement, $JSON TEXT UNIQUE,  $TYPE TEXT)")
    }

    /**
     * Does nothing, so raising the version leaves the existing table unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    class Holder {
        companion object {
            @JvmStatic
            fun getInstance(context: Context?): WaterMarkDbHelper {
                // Double-checked locking: the first caller's context builds the instance, and
                // later contexts are ignored.
                if (instance == null) {
                    synchronized(WaterMarkDbHelper::class) {
                        if (instance == null) {
                            instance =
                                WaterMarkDbHelper(context)
                        }
                    }
                }
                return instance!!
            }
        }
    }

    @SuppressLint("Recycle")
    fun getJsonByType(type: String): String? {
        // The type is matched with LIKE, so % and _ act as wildcards and ASCII letters match
        // without regard to case.
        val cursor = readableDatabase.query(
            TABLE_NAME,
            null,
            "$TYPE like ?",
            arrayOf(type),
            null,
            null,
            null
        )
        var json: String? = null
        // With several matches, the first row's JSON is returned, and no order is set. No match
        // returns null.
        if (cursor.count > 0) {
            cursor.moveToFirst()
            json = cursor.getString(cursor.getColumnIndex(JSON))
        }
        cursor.close()
        return json
    }

    fun insertRecord(type: String, json: String) {
        val records = ContentValues()
        records.put(TYPE, type)
        records.put(JSON, json)
        val result = readableDatabase.insert(TABLE_NAME, null, records)
        // Logs the new row id, or -1 when the insert failed.
        Log.e("增加", "${result}")
    }

    companion object {
        private const val DB_NAME = "Water_Mark_DB.db"
        private const val TABLE_NAME = "Water_Mark"
        //JSON
        private const val JSON = "JSON"
        //水印类型
        private const val TYPE = "WaterMarkType"
        private var instance: WaterMarkDbHelper? = null
    }
}
