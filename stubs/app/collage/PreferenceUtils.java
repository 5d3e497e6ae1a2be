package app.collage;

import android.content.Context;

/** Stand-in for the AMap SDK's preference helper: a flag from its preferences file. */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return (Boolean) PreferenceStore.get(context, "PreferenceUtils", key, defaultValue);
    }
}
