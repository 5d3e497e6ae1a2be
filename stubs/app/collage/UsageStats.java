package app.collage;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the AMap lite map SDK's usage statistics, which go to AMap's servers (they can't
 * be had): a report is only logged. The flags mark reports made in this process.
 */
public final class UsageStats {
    public static boolean standardMapReviewReported;
    public static boolean satelliteMapReviewReported;

    private UsageStats() {
    }

    public static String buildPayload(Map values) {
        return new JSONObject(values).toString();
    }

    public static void report(Context context, String code, String payload) {
        Log.i("UsageStats", code + " " + payload);
    }
}
