package app.collage;

import android.util.Log;

/** Stand-in for the AMap SDK's second error log: errors are only logged. */
public final class ErrorLogger2 {
    private ErrorLogger2() {
    }

    public static void a(String tag, String method, Throwable e) {
        Log.w(tag, method, e);
    }

    public static void log(String tag, String method, Throwable throwable) {
        Log.w(tag, method, throwable);
    }
}
