package com.amap.api.maps.model;

/** Stand-in for the AMap lite map SDK's circle options; the delegate stores a copy. */
public final class CircleOptions implements Cloneable {
    @Override
    public CircleOptions clone() {
        try {
            return (CircleOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
