package app.collage;

import com.amap.api.maps.model.LatLng;

/** Stand-in for the AMap lite map SDK's camera state; zooms are kept within 3 to 20. */
public final class CameraState {
    public LatLng target;
    public float zoom = 10.0f;
    public float bearing;
    public float tilt;
    public float minZoom = 3.0f;
    public float maxZoom = 20.0f;
}
