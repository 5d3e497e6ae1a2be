package com.amap.api.maps.model;

import app.collage.OverlayManager;

/** Stand-in for the AMap lite map SDK's circle overlay, kept by the OverlayManager that drew it. */
public final class Circle extends BaseOverlay {
    public final OverlayManager manager;
    public final CircleOptions options;

    public Circle(OverlayManager manager, CircleOptions options, String id) {
        super(id);
        this.manager = manager;
        this.options = options;
    }
}
