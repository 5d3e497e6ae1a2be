package app.collage;

import android.content.Context;
import android.webkit.WebViewClient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the AMap lite map SDK's web client of the map page: the resources the page may
 * load (by name) and the versions of the map script.
 */
public final class MapWebClient extends WebViewClient {
    public final Map<String, byte[]> resourceHandler = new ConcurrentHashMap<>();
    public final JsVersionInfo jsVersionInfo;

    public MapWebClient(Context context) {
        this.jsVersionInfo = new JsVersionInfo(context);
    }
}
