package app.collage;

import android.util.Log;

/** Stand-in for the AMap lite map SDK's trace log: 111 debug, 112 error, 113 info, 115 warn. */
public final class TraceLog {
    private TraceLog() {
    }

    public static void log(int level, String message) {
        int priority = level == 112 ? Log.ERROR : level == 113 ? Log.INFO : level == 115 ? Log.WARN : Log.DEBUG;
        Log.println(priority, "3dmap-lite", message);
    }
}
