package app.collage;

import org.json.JSONObject;

/**
 * Stand-in for the AMap search SDK's JSON helpers that WeatherForecastRequest calls: getString reads
 * a field as text, "" when it is absent; isEmpty tells whether a value is empty.
 */
public final class JsonFields {
    private JsonFields() {
    }

    public static String getString(String key, JSONObject json) {
        return json.optString(key, "");
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
