package com.amap.api.maps.model;

/** Stand-in for the AMap lite map SDK's overlay base: every overlay is known by its id. */
public abstract class BaseOverlay {
    public final String id;

    protected BaseOverlay(String id) {
        this.id = id;
    }
}
