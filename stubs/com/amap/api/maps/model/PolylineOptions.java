package com.amap.api.maps.model;

/** Stand-in for the AMap lite map SDK's polyline options; the delegate stores a copy. */
public final class PolylineOptions implements Cloneable {
    @Override
    public PolylineOptions clone() {
        try {
            return (PolylineOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
