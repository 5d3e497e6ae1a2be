package app.collage;

import android.util.Log;

/** Stand-in for the AMap lite map SDK's error log, and its comparison of dotted versions. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logMessage(String message) {
        Log.i("3dmap-lite", message);
    }

    public static void logThrowable(Throwable e) {
        Log.w("3dmap-lite", e);
    }

    /** Above 0 when a is newer than b, 0 when equal, below 0 when older; a missing part is 0. */
    public static int compareVersion(String a, String b) {
        String[] left = a == null ? new String[0] : a.split("\\.");
        String[] right = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int diff = Long.compare(part(left, i), part(right, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static long part(String[] parts, int i) {
        try {
            return i < parts.length ? Long.parseLong(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
