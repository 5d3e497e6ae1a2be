package com.google.android.play.core.assetpacks;

import org.json.JSONObject;

/**
 * Not Play Core: the JSON helpers of the AMap search SDK that the shrinker outlined under this
 * name (WeatherForecastRequest calls them). l reads a field as text, "" when it is absent; U tells
 * whether a value is empty.
 */
public final class n0_2 {
    private n0_2() {
    }

    public static String l(String key, JSONObject json) {
        return json.optString(key, "");
    }

    public static boolean U(String value) {
        return value == null || value.isEmpty();
    }
}
