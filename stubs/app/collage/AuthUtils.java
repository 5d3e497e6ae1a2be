// Stand-in for the AMap SDK's auth request helpers (not served). AMap's servers can't be had, so the
// request's signature and device info stay plain: the signature hands back what it is given.
package app.collage;

import android.content.Context;

public final class AuthUtils {

    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String buildScode(Context context, String timestamp, String params) {
        return timestamp + params;
    }

    public static String buildXInfo(Context context) {
        return "";
    }
}
