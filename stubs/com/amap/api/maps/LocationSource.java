package com.amap.api.maps;

import android.location.Location;

/** Stand-in for the AMap lite map SDK's source of the user's location for the map. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
