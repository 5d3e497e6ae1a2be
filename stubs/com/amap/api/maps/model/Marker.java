package com.amap.api.maps.model;

import app.collage.OverlayManager;

/** Stand-in for the AMap lite map SDK's marker overlay, kept by the OverlayManager that drew it. */
public final class Marker extends BaseOverlay {
    public final OverlayManager manager;
    public final MarkerOptions options;

    public Marker(OverlayManager manager, MarkerOptions options, String id) {
        super(id);
        this.manager = manager;
        this.options = options;
    }
}
