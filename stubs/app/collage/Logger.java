package app.collage;

import android.util.Log;

/** Stand-in for the AMap SDK's error log. */
public final class Logger {
    private Logger() {
    }

    public static void error(String tag, String method, Throwable e) {
        Log.w(tag, method, e);
    }
}
