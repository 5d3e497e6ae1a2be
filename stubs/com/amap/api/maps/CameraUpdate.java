package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

/** Stand-in for the AMap lite map SDK's camera move: here, bounds to fit with a padding in px. */
public final class CameraUpdate {
    public final LatLngBounds bounds;
    public final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
