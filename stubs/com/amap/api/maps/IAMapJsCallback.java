package com.amap.api.maps;

/** Stand-in for the AMap lite map SDK's type of the object the map page calls back into. */
public interface IAMapJsCallback {
}
