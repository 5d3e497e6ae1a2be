package com.amap.api.maps;

import app.collage.SplashController;

/** Stand-in for the AMap lite map SDK's UI settings, held over the delegate it acts on. */
public final class UiSettings {
    public final SplashController delegate;

    public UiSettings(SplashController delegate) {
        this.delegate = delegate;
    }
}
