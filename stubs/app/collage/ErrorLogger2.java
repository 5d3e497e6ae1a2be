// Stand-in for the AMap SDK's error reporter (not served): errors are only logged.
package app.collage;

import android.util.Log;

public final class ErrorLogger2 {

    public static void log(String tag, String method, Throwable throwable) {
        Log.w(tag, method, throwable);
    }
}
