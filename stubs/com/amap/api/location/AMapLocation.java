/*
 * Stand-in for AMap's location SDK (see AMapLocationClient): a fix of the platform's LocationManager with the
 * address, feature name and city that the platform's Geocoder gives for it (null when it gives none). errorCode is
 * 0 for a fix; a failure has another code, errorInfo telling why, and no position.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    String address;
    String poiName;
    String city;

    public AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getCity() {
        return city;
    }
}
