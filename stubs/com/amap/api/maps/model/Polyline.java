package com.amap.api.maps.model;

import app.collage.OverlayManager;

/** Stand-in for the AMap lite map SDK's polyline overlay, kept by the OverlayManager that drew it. */
public final class Polyline extends BaseOverlay {
    public final OverlayManager manager;
    public final PolylineOptions options;

    public Polyline(OverlayManager manager, PolylineOptions options, String id) {
        super(id);
        this.manager = manager;
        this.options = options;
    }
}
