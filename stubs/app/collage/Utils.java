package app.collage;

import android.util.Log;

/** Stand-in for the AMap search SDK's helpers: the empty-string test and the error log. */
public final class Utils {
    private Utils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static void logError(String tag, String method, Throwable e) {
        Log.w(tag, method, e);
    }
}
