package app.collage;

import android.util.Log;

/** Stand-in for the AMap lite map SDK's log of caught exceptions. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void logException(String tag, String method, Throwable e) {
        Log.w(tag, method, e);
    }
}
