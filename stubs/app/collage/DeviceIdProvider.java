// Stand-in for the AMap SDK's device id provider (not served): no device id is read.
package app.collage;

import android.content.Context;

public final class DeviceIdProvider {

    public static String get(Context context) {
        return "";
    }
}
