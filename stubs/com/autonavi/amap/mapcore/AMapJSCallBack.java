package com.autonavi.amap.mapcore;

import android.content.Context;

import com.amap.api.maps.IAMapJsCallback;

import app.collage.CameraController;
import app.collage.OverlayManager;
import app.collage.WebScriptBridge;

/**
 * Stand-in for the AMap lite map SDK's object that the map page calls back into (as "amapjs").
 * The page itself can't be had, so it only holds what the page's calls would reach.
 */
public final class AMapJSCallBack implements IAMapJsCallback {
    public final Context context;
    public final AmapDelegateListenerManager listenerManager;
    public final OverlayManager overlayManager;
    public final CameraController cameraController;
    public final WebScriptBridge jsBridge;

    public AMapJSCallBack(Context context, AmapDelegateListenerManager listenerManager, OverlayManager overlayManager,
                          CameraController cameraController, WebScriptBridge jsBridge) {
        this.context = context;
        this.listenerManager = listenerManager;
        this.overlayManager = overlayManager;
        this.cameraController = cameraController;
        this.jsBridge = jsBridge;
    }
}
