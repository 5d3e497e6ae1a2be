package app.collage;

import android.content.Context;

import com.amap.api.maps.AMap;

/**
 * Stand-in for the AMap lite map SDK's info-window manager: the adapter in use (the default one
 * unless one is set) and the host that shows the windows.
 */
public final class InfoWindowManager {
    public final Context context;
    public final AMap.InfoWindowAdapter defaultAdapter = new AMap.InfoWindowAdapter() {
    };
    public AMap.InfoWindowAdapter adapter = defaultAdapter;
    public boolean usingDefault = true;
    public InfoWindowHost host;

    public InfoWindowManager(Context context) {
        this.context = context;
    }
}
