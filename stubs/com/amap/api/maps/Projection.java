package com.amap.api.maps;

import app.collage.CoordinateConverter;

/** Stand-in for the AMap lite map SDK's projection, which converts through the map page. */
public final class Projection {
    public final CoordinateConverter converter;

    public Projection(CoordinateConverter converter) {
        this.converter = converter;
    }
}
