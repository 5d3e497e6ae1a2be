package app.collage;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.IAMapWebView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import org.json.JSONObject;

/**
 * Stand-in for the AMap lite map SDK's bridge to the map page (AMap's web map, which can't be
 * had): each call becomes the script call method(args) evaluated in the web view on the main
 * thread. A point goes as [lng,lat], a JsStringArg as written, a string quoted.
 */
public final class WebScriptBridge {
    public final IAMapWebView webView;
    public final boolean containsJsAssets;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean pageLoaded;
    public boolean createMapPending;

    public WebScriptBridge(IAMapWebView webView, boolean containsJsAssets) {
        this.webView = webView;
        this.containsJsAssets = containsJsAssets;
    }

    public void callJs(String method, Object... args) {
        callScript(method, null, args);
    }

    public void callScript(String method, ValueCallback callback, Object... args) {
        StringBuilder script = new StringBuilder(method).append('(');
        for (int i = 0; i < args.length; i++) {
            script.append(i == 0 ? "" : ",").append(toScript(args[i]));
        }
        final String call = script.append(')').toString();
        if (webView != null) {
            handler.post(() -> webView.evaluateJavascript(call, callback));
        }
    }

    /** Moves the camera: immediate for moveCamera, animated otherwise, from the current zoom. */
    public void changeCamera(CameraUpdate update, boolean immediate, float zoom) {
        callJs("changeCamera", update.bounds, update.padding, immediate, zoom);
    }

    private static String toScript(Object arg) {
        if (arg instanceof JsStringArg) {
            return ((JsStringArg) arg).script;
        }
        if (arg instanceof LatLng) {
            return "[" + ((LatLng) arg).longitude + "," + ((LatLng) arg).latitude + "]";
        }
        if (arg instanceof LatLngBounds) {
            return "[" + toScript(((LatLngBounds) arg).southwest) + "," + toScript(((LatLngBounds) arg).northeast) + "]";
        }
        if (arg instanceof String) {
            return JSONObject.quote((String) arg);
        }
        return String.valueOf(arg);
    }
}
