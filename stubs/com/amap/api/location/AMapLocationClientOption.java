/*
 * Stand-in for AMap's location SDK (see AMapLocationClient): how the client locates. The defaults are continuous
 * fixes with their address.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    boolean onceLocation = false;
    boolean needAddress = true;

    /** High accuracy, the one mode used: fixes come from both the GPS and the network provider. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /** One fix, then the client stops; with no fix in time it reports a failure. */
    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean need) {
        needAddress = need;
        return this;
    }
}
