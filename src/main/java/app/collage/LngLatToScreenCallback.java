/*
 * Parses the script's JSON reply with x and y fields into a Point and multiplies both by
 * DisplayScale.density. It then passes the Point to the wrapped AMapCallback, and any failure
 * along the way reports null instead.
 */
package app.collage;

import android.graphics.Point;
import android.webkit.ValueCallback;

import com.amap.api.maps.AMapCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class LngLatToScreenCallback implements ValueCallback {
    public final AMapCallback resultCallback;

    public LngLatToScreenCallback(AMapCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onReceiveValue(Object o) {
        try {
            Point result = null;
            try {
                JSONObject json = new JSONObject((String) o);
                // optDouble gives NaN for a missing key, and the int cast turns that into 0;
                // fractions are truncated, so 12.9 becomes 12.
                int x = (int) json.optDouble("x");
                int y = (int) json.optDouble("y");
                result = new Point(x, y);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // If parsing failed, result is still null, so this step throws and the outer catch
            // sends null. For example, x 40 at density 2.5 becomes 100.
            float scale = DisplayScale.density;
            result.x = (int) (result.x * scale);
            result.y = (int) (result.y * scale);
            this.resultCallback.onCallback(result);

        } catch (Exception e) {
            e.printStackTrace();
            this.resultCallback.onCallback(null);
        }
    }
}
