package app.collage;

import android.content.Context;

import com.amap.api.maps.model.MyLocationStyle;

/** Stand-in for the AMap lite map SDK's my-location overlay on the map page. */
public final class MyLocationOverlay {
    public final Context context;
    public final MapDelegate delegate;
    public MyLocationStyle style;

    public MyLocationOverlay(Context context, MapDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    public void setStyle(MyLocationStyle style) {
        this.style = style;
    }

    public void remove() {
        delegate.getJsBridge().callJs("removeMyLocation");
    }
}
