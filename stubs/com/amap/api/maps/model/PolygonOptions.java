package com.amap.api.maps.model;

/** Stand-in for the AMap lite map SDK's polygon options; the delegate stores a copy. */
public final class PolygonOptions implements Cloneable {
    @Override
    public PolygonOptions clone() {
        try {
            return (PolygonOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
