/*
 * Parses the script's JSON reply with lat and lng fields into a LatLng and hands it to the wrapped
 * AMapCallback, or null when the reply can't be read.
 */
package app.collage;

import android.webkit.ValueCallback;

import com.amap.api.maps.AMapCallback;
import com.amap.api.maps.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScreenToLngLatCallback implements ValueCallback {
    public final AMapCallback resultCallback;

    public ScreenToLngLatCallback(AMapCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onReceiveValue(Object o) {
        try {
            LatLng result = null;

            try {
                JSONObject json = new JSONObject((String) o);
                // A missing key gives NaN from optDouble, and that NaN goes into the LatLng
                // constructor.
                double lat = json.optDouble("lat");
                double lng = json.optDouble("lng");
                result = new LatLng(lat, lng);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A JSONException does not throw here; the callback simply receives the null result.
            this.resultCallback.onCallback(result);

        } catch (Exception e) {
            e.printStackTrace();
            this.resultCallback.onCallback(null);
        }
    }
}
