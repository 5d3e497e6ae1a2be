package app.collage;

import com.amap.api.maps.AMapCallback;

/** Stand-in for the AMap lite map SDK's answer to updateJsVersion: whether a newer script came. */
public final class JsVersionCallback implements AMapCallback<Boolean> {
    public final MapDelegate delegate;

    public JsVersionCallback(MapDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCallback(Boolean updated) {
        TraceLog.log(111, "updateJsVersion updated " + updated);
    }
}
