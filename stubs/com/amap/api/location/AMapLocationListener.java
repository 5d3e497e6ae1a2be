/*
 * Stand-in for AMap's location SDK (see AMapLocationClient): the listener that gets each fix, or the failure to
 * get one, on the main thread.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
