package app.collage;

import android.location.Location;

import com.amap.api.maps.LocationSource;
import com.autonavi.amap.mapcore.AmapDelegateListenerManager;

/**
 * Stand-in for the AMap lite map SDK's my-location layer: the location source, the listener it
 * delivers to, the overlay and the ids of the overlays it drew.
 */
public final class MyLocationLayer {
    public final MapDelegate delegate;
    public final AmapDelegateListenerManager listenerManager;
    public final LocationListener locationListener = new LocationListener();
    public final String[] overlayIds = new String[2];
    public LocationSource locationSource;
    public MyLocationOverlay overlay;
    public boolean enabled;

    public MyLocationLayer(MapDelegate delegate, AmapDelegateListenerManager listenerManager) {
        this.delegate = delegate;
        this.listenerManager = listenerManager;
    }

    /** Keeps the last location the source delivered. */
    public static final class LocationListener implements LocationSource.OnLocationChangedListener {
        public volatile Location lastLocation;

        @Override
        public void onLocationChanged(Location location) {
            lastLocation = location;
        }
    }
}
