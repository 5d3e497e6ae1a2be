package app.collage;

import android.util.Log;

/** Stand-in for the AMap SDK's error log of its auth and upload helpers: errors are only logged. */
public final class SdkErrorLogger {
    private SdkErrorLogger() {
    }

    public static void log(String tag, String method, Throwable throwable) {
        Log.w(tag, method, throwable);
    }
}
