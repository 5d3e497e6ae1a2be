/*
 * Declares the operations a caller uses to run a map drawn inside a web view: adding markers,
 * circles, polygons and polylines, moving the camera and bounding its zoom, switching layers and
 * styles, managing the my-location display, registering AMap event listeners, and controlling the
 * map's lifecycle. MapDelegateImp in this package implements it. Most of its calls become script
 * commands sent to the page. A caller first sets up the map with createMapIfReady and ends it with
 * destroy, and can use runOnUiThread to run code on the main thread.
 */
package app.collage;

import android.location.Location;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.col.jmsl.bu;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;

public interface MapDelegate {
    /**
     * In MapDelegateImp the value is first clamped to 3–20 and then capped at the current maximum
     * before both bounds are sent to the page.
     */
    void setMinZoomLevel(float minZoomLevel);

    void setMyLocationEnabled(boolean enabled);

    void setTrafficEnabled(boolean enabled);

    Circle addCircle(CircleOptions circleOptions);

    void setMapLabelEnabled(boolean enabled);

    void setBuildingsEnabled(boolean enabled);

    void setMyLocationStyle(MyLocationStyle myLocationStyle);

    void onTouchEvent(MotionEvent motionEvent);

    /**
     * May be called from any thread; MapDelegateImp reposts background calls to the main looper
     * and defers creation until the page has loaded.
     */
    void createMapIfReady();

    Polygon addPolygon(PolygonOptions polygonOptions);

    void destroy();

    void setLocationSource(LocationSource location);

    bu getLocationHelper();

    View getWebView();

    CameraPosition getCameraPosition();

    int getMapStyle();

    WebScriptBridge getJsBridge();

    Location getMyLocation();

    MyLocationStyle getMyLocationStyle();

    float getMaxZoomLevel();

    float getMinZoomLevel();

    UiSettings getUiSettings();

    Projection getProjection();

    String getMapContentApprovalNumber();

    String getMapWebApprovalNumber();

    void setInfoWindowAdapter(AMap.InfoWindowAdapter infoWindowAdapter);

    /**
     * Null options are skipped; with moveCamera true the camera animates to fit every option that
     * has a position.
     */
    ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> optionsList, boolean moveCamera);

    void moveCamera(CameraUpdate cameraUpdate);

    Polyline addPolyline(PolylineOptions polylineOptions);

    void animateCamera(CameraUpdate cameraUpdate);

    void clearOverlays();

    void setMaxZoomLevel(float maxZoomLevel);

    Marker addMarker(MarkerOptions options);

    /**
     * MapDelegateImp runs the runnable inline on the main thread, otherwise posts it there; null
     * is ignored.
     */
    void runOnUiThread(Runnable runnable);

    void setOnCameraChangeListener(AMap.OnCameraChangeListener listener);

    void setOnMapClickListener(AMap.OnMapClickListener listener);

    void setOnMapLongClickListener(AMap.OnMapLongClickListener listener);

    void setOnMapTouchListener(AMap.OnMapTouchListener listener);

    void setOnMapReadyListener(AMap.OnMapReadyListener listener);

    void setOnMarkerClickListener(AMap.OnMarkerClickListener listener);

    void setOnMarkerDragListener(AMap.OnMarkerDragListener listener);

    void setOnInfoWindowClickListener(AMap.OnInfoWindowClickListener listener);

    void setOnPolylineClickListener(AMap.OnPolylineClickListener listener);

    void setCustomMapStyle(String mapStyleJson);

    /**
     * MapDelegateImp downloads the script at jsUrl only when version compares higher than both the
     * bundled and the cached script versions.
     */
    void updateJsVersion(int reason, String version, String jsUrl);

    void setMapStyle(int mapStyle);

    void setOnMyLocationChangeListener(AMap.OnMyLocationChangeListener listener);

    void setLimitBounds(LatLngBounds bounds);

    /**
     * MapDelegateImp passes the my-location layer's overlay id pair to removeOverlays, or null
     * when neither id is set.
     */
    void restoreLocationData();


}
