/*
 * Builds the parts of a MediaStore query over the external files table: a column projection, a SQL
 * selection and its arguments chosen by queryOptions.mediaType, a Bundle of query arguments for
 * API 26 and later, and content URIs for single rows. buildSelection and buildSelectionArgs belong
 * together, because the ? placeholders in one must match the array returned by the other.
 * queryOptions must be assigned before either method is called.
 */
package com.vallelia.watermark.camera.select;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import java.util.Locale;

import selector.SelectConfig;

public final class MediaQuery {

    public static final Uri filesUri = MediaStore.Files.getContentUri("external");

    public static MediaQuery instance;

    /**
     * Cursor column indices follow this order, so reordering the array shifts any index-based
     * reads.
     */
    public static final String[] projection =
            new String[]{
                    BaseColumns._ID,
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.WIDTH,
                    MediaStore.MediaColumns.HEIGHT,
                    MediaStore.MediaColumns.DURATION,
                    MediaStore.MediaColumns.SIZE,
                    MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.BUCKET_ID,
            };

    public Context context;

    public SelectConfig queryOptions;

    public MediaQuery(Context context){
        this.context = context;
    }

    /**
     * On API 26 and later, the bundle carries the selection, its arguments and a sort by _ID
     * descending, so higher row IDs come first. On older versions it is returned empty.
     */
    public static Bundle buildQueryArgs(String queryConditions, String[] whereArgs) {
        Bundle queryArgs = new Bundle();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, queryConditions);
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, whereArgs);
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, BaseColumns._ID + " DESC");
        }
        return queryArgs;
    }

    public static String buildItemUri(long id) {
        // Appends the row ID as a path segment, so id 42 gives the filesUri string followed by
        // /42.
        return filesUri.buildUpon().appendPath(id + "").build().toString();
    }

    /**
     * Both bounds are fixed at zero, so durationCondition comes out as "0 < duration and duration
     * <= 9223372036854775807" and keeps only items with a positive duration. Locale.CHINA only
     * fixes the digit formatting.
     */
    public final String buildSelection() {
        // 图片和视频时长条件过滤
        String durationCondition =
                String.format(Locale.CHINA, "%d <%s duration and duration <= %d",
                        Math.max(0L, 0L),
                        Math.max(0L, 0L) == 0L ? "" : "=",
                        Long.MAX_VALUE);
        String fileSize = "_size" + ">" + 0;
        // When GIFs are excluded, these extra clauses attach to the image branch only.
        String gif = !queryOptions.shouldGif ? " AND "
                + MediaStore.MediaColumns.MIME_TYPE
                + "!='image/gif'"
                + " AND " + MediaStore.MediaColumns.MIME_TYPE + "!='image/*'" : "";

        switch (queryOptions.mediaType) {
            // SQL AND binds tighter than OR, so this reads (image AND gif filter) OR (video AND
            // duration), and then requires a positive size for both. Its two ? placeholders are
            // filled with the image code and then the video code.
            case 0:
                // 图片和视频; MediaStore.Files.FileColumns.MEDIA_TYPE：标识文件类型的字段
                return "("
                        + MediaStore.Files.FileColumns.MEDIA_TYPE
                        + "=?"
                        + gif
                        + " OR "
                        + MediaStore.Files.FileColumns.MEDIA_TYPE
                        + "=? AND "
                        + durationCondition
                        + ")"
                        + " AND "
                        + fileSize;
            case 1:
                // 仅图片
                return "("
                        + MediaStore.Files.FileColumns.MEDIA_TYPE
                        + "=?"
                        + gif
                        + ")"
                        + " AND "
                        + fileSize;
            case 2:
                // 仅视频
                return "("
                        + MediaStore.Files.FileColumns.MEDIA_TYPE
                        + "=? AND "
                        + durationCondition
                        + ")"
                        + " AND "
                        + fileSize;
            default:
                break;
        }
        // Any mediaType other than 0, 1 or 2 yields null, as buildSelectionArgs does too.
        return null;
    }

    public static String[] singleIntArgs(int arg) {
        return new String[]{String.valueOf(arg)};
    }

    /*
    selection 中 media_type 的 args
     */
    public final String[] buildSelectionArgs() {
        // Argument order must match the ? order in buildSelection, which for mediaType 0 means
        // image first and video second.
        switch (queryOptions.mediaType) {
            case 0:
                return new String[]{
                        String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                        String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
                };
            case 1:
                return singleIntArgs(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            case 2:
                return singleIntArgs(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
            default:
                break;
        }
        return null;
    }
}
