// Stand-in for the AMap SDK's device info (not served): the app has no AMap key.
package app.collage;

import android.content.Context;

public final class DeviceInfo {

    public static String getKey(Context context) {
        return "";
    }
}
