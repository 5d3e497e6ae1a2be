package com.amap.api.maps;

import android.webkit.ValueCallback;
import android.webkit.WebViewClient;

/**
 * Stand-in for the AMap lite map SDK's web view that hosts the map page: the calls its delegate
 * makes, all of which an android.webkit.WebView answers.
 */
public interface IAMapWebView {
    void addAMapJavascriptInterface(IAMapJsCallback object, String name);

    void setWebViewClient(WebViewClient client);

    void evaluateJavascript(String script, ValueCallback<String> callback);
}
