package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

/** Stand-in for the AMap lite map SDK's factory of camera moves. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}
