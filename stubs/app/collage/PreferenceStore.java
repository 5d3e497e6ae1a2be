package app.collage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the AMap lite map SDK's preference reader: the value under key in the named
 * preferences file, read as the default's type; the default when unset.
 */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static Object get(Context context, String file, String key, Object defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        }
        if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        return preferences.getString(key, (String) defaultValue);
    }
}
