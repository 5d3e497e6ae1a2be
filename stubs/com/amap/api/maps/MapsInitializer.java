package com.amap.api.maps;

/** Stand-in for the AMap lite map SDK's initializer. */
public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** This app ships no AMap map-page scripts in its assets. */
    public static boolean isContainsJsMapAssets() {
        return false;
    }
}
