/*
 * Converts between screen points and map coordinates by calling named page-script functions
 * through WebScriptBridge. Each reply arrives later at a callback object that parses it and
 * forwards the result to the caller's AMapCallback.
 */
package app.collage;

import android.graphics.Point;

import com.amap.api.maps.AMapCallback;
import com.amap.api.maps.model.LatLng;

public final class ScreenLngLatConverter implements CoordinateConverter {

    public MapDelegate mapView;
    public final WebScriptBridge jsBridge;

    public ScreenLngLatConverter(MapDelegate mapView, WebScriptBridge jsBridge) {
        this.mapView = mapView;
        this.jsBridge = jsBridge;
    }

    public final void screenToLngLat(Point screenCoords, AMapCallback<LatLng> callback) {
        // A null point returns at once, and the callback is never called.
        if (screenCoords == null) {
            return;
        }
        float scale = DisplayScale.density;
        // Dividing by density undoes LngLatToScreenCallback's scaling: at density 2.5, (250, 100)
        // is sent as "[100.0,40.0]".
        float x = screenCoords.x / scale;
        float y = screenCoords.y / scale;
        this.jsBridge.callScript("screenToLngLat", new ScreenToLngLatCallback(callback), new JsStringArg(String.format("[%s,%s]", x, y)));
    }

    public final void lngLatToScreen(LatLng lngLat, AMapCallback<Point> callback) {
        this.jsBridge.callScript("lngLatToScreen", new LngLatToScreenCallback(callback), new JsStringArg(String.format("[%s,%s]", lngLat.longitude, lngLat.latitude)));
    }
}
