/*
 * Configures a WebView with JavaScript, DOM storage and file and content access, lets callers
 * expose callback objects to page scripts, and forwards touch events to an optional delegate
 * before normal WebView handling.
 */
package com.amap.api.col.jmsl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.amap.api.maps.IAMapJsCallback;
import com.amap.api.maps.IAMapWebView;

import app.collage.MapDelegate;

public final class ab extends WebView implements IAMapWebView {
    public MapDelegate mapDelegate;

    public ab(Context context) {
        super(context, null);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("utf-8");
        // This static call sets remote debugging for every WebView in the process, not just this
        // one: on only in a debuggable build.
        WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // File URLs may be loaded, but scripts in them cannot read other files or other origins.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        setWebChromeClient(new WebChromeClient());
    }

    @Override
    @SuppressLint("JavascriptInterface")
    public final void addAMapJavascriptInterface(IAMapJsCallback object, String name) {
        // The object becomes reachable from page JavaScript as a global with the given name.
        addJavascriptInterface(object, name);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        try {
            MapDelegate mapDelegate = this.mapDelegate;
            // Without a delegate the event is reported unhandled and the WebView's own touch
            // handling is skipped.
            if (mapDelegate == null) {
                return false;
            }
            mapDelegate.onTouchEvent(event);
        } catch (Throwable th) {
            // A delegate failure is only logged, so the WebView still handles the event.
            th.printStackTrace();
        }
        return super.onTouchEvent(event);
    }
}
