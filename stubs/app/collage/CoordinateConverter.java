package app.collage;

import android.graphics.Point;

import com.amap.api.maps.AMapCallback;
import com.amap.api.maps.model.LatLng;

/** Stand-in for the AMap lite map SDK's converter between screen pixels and map coordinates. */
public interface CoordinateConverter {
    void screenToLngLat(Point screenCoords, AMapCallback<LatLng> callback);

    void lngLatToScreen(LatLng lngLat, AMapCallback<Point> callback);
}
