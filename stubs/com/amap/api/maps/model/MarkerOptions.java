package com.amap.api.maps.model;

/** Stand-in for the AMap lite map SDK's marker options; the delegate stores a copy. */
public final class MarkerOptions implements Cloneable {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    @Override
    public MarkerOptions clone() {
        try {
            return (MarkerOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
