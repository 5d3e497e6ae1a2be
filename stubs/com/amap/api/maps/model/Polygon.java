package com.amap.api.maps.model;

import app.collage.OverlayManager;

/** Stand-in for the AMap lite map SDK's polygon overlay, kept by the OverlayManager that drew it. */
public final class Polygon extends BaseOverlay {
    public final OverlayManager manager;
    public final PolygonOptions options;

    public Polygon(OverlayManager manager, PolygonOptions options, String id) {
        super(id);
        this.manager = manager;
        this.options = options;
    }
}
