package com.amap.api.maps;

/** Stand-in for the AMap lite map SDK's callback that receives an answer of the map page. */
public interface AMapCallback<T> {
    void onCallback(T result);
}
