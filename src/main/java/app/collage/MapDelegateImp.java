/*
 * Implements MapDelegate on top of an IAMapWebView whose page draws the map. The constructor
 * builds one WebScriptBridge and wires it, with a shared OverlayManager, CameraController and
 * AmapDelegateListenerManager, into the helper objects. It also registers an AMapJSCallBack as the
 * page's "amapjs" interface, so page events come back into those same objects. Public calls mostly
 * turn into callJs commands on the bridge or into state changes on the helpers, and listeners are
 * stored in the manager under the hash of their listener interface. Once destroy sets the
 * destroyed flag, later location, info-window and queued create calls do nothing.
 */
package app.collage;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.col.jmsl.bu;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.IAMapWebView;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.autonavi.amap.mapcore.AMapJSCallBack;
import com.autonavi.amap.mapcore.AmapDelegateListenerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MapDelegateImp implements MapDelegate {
    public final Context context;
    public final CameraController cameraController;
    public InfoWindowManager infoWindowManager;
    public final MapWebClient webClient;
    public final OverlayManager overlayManager;
    public final IAMapWebView webView;
    public MyLocationLayer myLocationLayer;
    public MapStyleManager mapStyleManager;
    public final WebScriptBridge jsBridge;
    /**
     * Keyed by the hashCode of each AMap listener interface; the same instance goes to the script
     * callback, the location layer and the gesture dispatcher, so they all see what the setters
     * register.
     */
    public AmapDelegateListenerManager listenerManager = new AmapDelegateListenerManager();
    public bu locationHelper;
    public UiSettings uiSettings;
    public Projection projection;
    public MapEventDispatcher gestureHandler;
    public AuthThread authThread;
    /**
     * Becomes true only after the auth thread has started without throwing.
     */
    public boolean authStarted = false;
    /**
     * Set by destroy and never cleared here.
     */
    public boolean destroyed = false;
    /**
     * Main-looper handler; a message with what == 1 asks for createMapIfReady to run on the main
     * thread.
     */
    public final Handler uiHandler;

    public MapDelegateImp(Context context, IAMapWebView webView) {
        // Built first, because createMapIfReady can post to it from a background thread.
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // After destroy, queued create requests are dropped; this check covers only
                // messages, not runnables posted through runOnUiThread, which bypass
                // handleMessage.
                if (destroyed) return;

                if (msg.what == 1) {
                    createMapIfReady();
                }

                super.handleMessage(msg);
            }
        };

        if (DebugFlags.enabled) {
            ErrorLogger.logMessage("JAVA对象初始化:");
        }
        // Only the application context is kept, so the delegate does not hold on to an Activity.
        this.context = context.getApplicationContext();
        this.webView = webView;
        // The density is written to a static field, so the delegate constructed most recently sets
        // the value everyone reads.
        DisplayScale.density = this.context.getResources().getDisplayMetrics().density;
        this.webClient = new MapWebClient(this.context);

        // 初始化 AuthThread 并启动
        if (authThread == null) {
            // The thread receives this delegate so it can call back; if start throws, the error is
            // logged and authStarted stays false.
            authThread = new AuthThread(this.context, this);
            if (!authStarted) {
                try {
                    authThread.setName("AuthThread");
                    authThread.start();
                    authStarted = true;
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorLogger.logThrowable(e);
                }
            }
        }

        // The bridge must exist before the overlay manager, camera controller and callback, since
        // each of them takes it or the overlay manager in its constructor.
        this.jsBridge = new WebScriptBridge(this.webView, MapsInitializer.isContainsJsMapAssets());
        this.overlayManager = new OverlayManager(this, this.jsBridge, this.webClient.resourceHandler);
        this.cameraController = new CameraController(this, this.overlayManager);
        AMapJSCallBack callBack = new AMapJSCallBack(
                this.context,
                this.listenerManager,
                this.overlayManager,
                this.cameraController,
                this.jsBridge);

        if (this.webView != null) {
            // Without a web view the callback is never registered and the client never set, so no
            // page events reach Java.
            this.webView.addAMapJavascriptInterface(callBack, "amapjs");
            this.webView.setWebViewClient(this.webClient);
        }

        // The location helper and the info-window manager are linked both ways; the link is made
        // under the manager's lock, the same lock setInfoWindowAdapter takes.
        this.locationHelper = new bu(this.context, this, this.overlayManager);
        this.infoWindowManager = new InfoWindowManager(this.context);
        bu host = this.locationHelper;
        synchronized (this.infoWindowManager) {
            this.infoWindowManager.host = host;
            if (host != null) {
                host.j = this.infoWindowManager;
            }
        }
        // The overlay manager needs the info-window manager, which only exists from the line
        // above, so this order matters.
        this.overlayManager.infoWindowManager = this.infoWindowManager;
        this.uiSettings = new UiSettings(new SplashController(this));
        this.projection = new Projection(new ScreenLngLatConverter(this, this.jsBridge));
        this.myLocationLayer = new MyLocationLayer(this, this.listenerManager);
        this.mapStyleManager = new MapStyleManager(this, this.jsBridge);
        this.gestureHandler = new MapEventDispatcher(this, this.context, this.listenerManager, this.overlayManager);

        if (DebugFlags.enabled) {
            ErrorLogger.logMessage("JAVA对象初始化完成:");
        }
    }

    @Override
    public final void setMinZoomLevel(float f) {
        // Clamps to 3–20 and then to the current maximum, so min never exceeds max; e.g. 25 with
        // max 18 becomes 20, then 18.
        CameraState cameraState = this.cameraController.state;

        if (f < 3.0f) {
            f = 3.0f;
        }

        if (f > 20.0f) {
            f = 20.0f;
        }
        if (f > cameraState.maxZoom) {
            f = cameraState.maxZoom;
        }
        cameraState.minZoom = f;
        // Both bounds are sent every time, so the page always receives a consistent pair.
        jsBridge.callJs("setZooms", f, cameraState.maxZoom);
    }

    @Override
    public final void setTrafficEnabled(boolean enabled) {
        jsBridge.callJs("showTraffic", enabled);
    }

    @Override
    public final Circle addCircle(CircleOptions circleOptions) {
        // The overlay object and the manager both receive the clone, not the caller's options
        // object; the id is generated with a type prefix.
        CircleOptions clone = circleOptions.clone();
        String id = this.overlayManager.generateId("CIRCLE");
        Circle circle = new Circle(this.overlayManager, clone, id);
        this.overlayManager.addOverlay(id, circle, clone);
        return circle;
    }

    @Override
    public final void setMapLabelEnabled(boolean enabled) {
        jsBridge.callJs("showMapLabel", enabled);
    }

    @Override
    public final void setBuildingsEnabled(boolean enabled) {
        jsBridge.callJs("showMapBuilding", enabled);
    }

    @Override
    public final void setMyLocationStyle(MyLocationStyle myLocationStyle) {
        if (!this.destroyed) {
            MyLocationLayer myLocationLayer = this.myLocationLayer;
            // Works as a null check: a null layer throws NullPointerException here, outside the
            // try block.
            myLocationLayer.getClass();

            try {
                if (myLocationLayer.overlay == null) {
                    // The overlay is created lazily, so a style set before my-location is enabled
                    // still has an overlay to hold it.
                    myLocationLayer.overlay = new MyLocationOverlay(AppContext.context, myLocationLayer.delegate);
                }

                MyLocationOverlay myLocationOverlay = myLocationLayer.overlay;
                if (myLocationOverlay != null) {
                    myLocationOverlay.setStyle(myLocationStyle);
                }
            } catch (Throwable e) {
                ErrorLogger.logThrowable(e);
            }
        }
    }

    @Override
    public final void createMapIfReady() {
        if (this.jsBridge != null) {
            // Bridge state is read and written only on the main thread.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                WebScriptBridge webScriptBridge = this.jsBridge;

                // If the page has not loaded yet, the request is kept as createMapPending instead
                // of calling the script.
                if (webScriptBridge.pageLoaded) {
                    // 如果 webView 已经加载，直接调用 createMap
                    webScriptBridge.callJs("createMap");
                    webScriptBridge.createMapPending = false; // 重置状态
                } else {
                    // 如果 webView 尚未加载，标记 createMapPending 为 true
                    webScriptBridge.createMapPending = true;
                }
            } else if (!this.uiHandler.hasMessages(1)) {
                // 不在主线程时交给主线程处理
                this.uiHandler.sendEmptyMessage(1);
            }
        }
    }

    @Override
    public final WebScriptBridge getJsBridge() {
        return this.jsBridge;
    }

    @Override
    public final void clearOverlays() {
        // Passes null, the same argument destroy uses.
        this.overlayManager.removeOverlays(null);
    }

    @Override
    public final Polygon addPolygon(PolygonOptions polygonOptions) {
        PolygonOptions clone = polygonOptions.clone();
        String id = this.overlayManager.generateId("POLYGON");
        Polygon polygon = new Polygon(this.overlayManager, clone, id);
        this.overlayManager.addOverlay(id, polygon, clone);
        return polygon;
    }

    @Override
    public final void destroy() {
        // The flag is set first, so queued create messages and guarded calls are ignored while
        // teardown runs.
        this.destroyed = true;
        this.overlayManager.removeOverlays(null);
        WebScriptBridge webScriptBridge = this.jsBridge;
        // Pending messages on the bridge's handler are removed before destroyMap is sent.
        Handler handler = webScriptBridge.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages((Object) null);
        }
        webScriptBridge.callJs("destroyMap");
    }

    @Override
    public final bu getLocationHelper() {
        bu buVar = this.locationHelper;
        // Throws NullPointerException instead of returning null when no helper is set.
        buVar.getClass();
        return buVar;
    }

    @Override
    public final View getWebView() {
        IAMapWebView iAMapWebView = this.webView;
        // Returns null when the IAMapWebView implementation is not an Android View.
        if (iAMapWebView instanceof View) {
            return (View) iAMapWebView;
        }
        return null;
    }

    @Override
    public final CameraPosition getCameraPosition() {
        CameraController cameraController = this.cameraController;
        cameraController.getClass();
        // Read from the fields of CameraController.state rather than queried from the page.
        return CameraPosition.builder().target(cameraController.state.target).zoom(cameraController.state.zoom).bearing(cameraController.state.bearing).tilt(cameraController.state.tilt).build();
    }

    @Override
    public final int getMapStyle() {
        MapStyleManager mapStyleManager = this.mapStyleManager;
        if (mapStyleManager != null) {
            return mapStyleManager.mapStyle;
        }
        // 1 is the fallback when there is no style manager.
        return 1;
    }

    @Override
    public final Location getMyLocation() {
        MyLocationLayer myLocationLayer = this.myLocationLayer;
        // Without a location source this returns null, even if a location was stored earlier.
        if (myLocationLayer == null || myLocationLayer.locationSource == null) {
            return null;
        }
        return myLocationLayer.locationListener.lastLocation;
    }

    @Override
    public final MyLocationStyle getMyLocationStyle() {
        MyLocationLayer myLocationLayer = this.myLocationLayer;
        if (myLocationLayer == null) {
            return null;
        }
        MyLocationOverlay myLocationOverlay = myLocationLayer.overlay;
        if (myLocationOverlay == null) {
            return null;
        }
        return myLocationOverlay.style;
    }

    @Override
    public final float getMaxZoomLevel() {
        return this.cameraController.state.maxZoom;
    }

    @Override
    public final float getMinZoomLevel() {
        return this.cameraController.state.minZoom;
    }

    @Override
    public final UiSettings getUiSettings() {
        return this.uiSettings;
    }

    @Override
    public final Projection getProjection() {
        return this.projection;
    }

    @Override
    public final String getMapContentApprovalNumber() {
        if (this.mapStyleManager == null) {
            return null;
        }
        // The usage report is sent once per process through a static flag; if it throws, the flag
        // stays false and the next call tries again.
        if (!UsageStats.standardMapReviewReported) {
            try {
                HashMap map = new HashMap<>();
                map.put("amap_3dmap_bzmapreview", 1);
                UsageStats.report(this.context, "O031", UsageStats.buildPayload(map));
                UsageStats.standardMapReviewReported = true;
            } catch (Throwable e) {
            }
        }
        // A non-empty stored preference value wins; otherwise the built-in string is returned.
        String str = (String) PreferenceStore.get(this.context, "approval_number", "mc", "");
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return "GS(2019)6379号";
    }

    @Override
    public final String getMapWebApprovalNumber() {
        // Unlike the content variant, this one does not require a style manager before reporting
        // and reading the preference.
        if (!UsageStats.satelliteMapReviewReported) {
            try {
                HashMap map = new HashMap<>();
                map.put("amap_3dmap_wxmapreview", 1);
                UsageStats.report(this.context, "O032", UsageStats.buildPayload(map));
                UsageStats.satelliteMapReviewReported = true;
            } catch (Throwable e) {
            }
        }
        String str = (String) PreferenceStore.get(this.context, "approval_number", "si", "");
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return "GS(2020)617号";
    }

    @Override
    public final void setInfoWindowAdapter(AMap.InfoWindowAdapter infoWindowAdapter) {
        InfoWindowManager infoWindowManager;
        InfoWindowHost infoWindowHost;
        if (!this.destroyed && (infoWindowManager = this.infoWindowManager) != null) {
            synchronized (infoWindowManager) {
                // Passing null switches to defaultAdapter and sets usingDefault, and the host is
                // notified under the same lock.
                infoWindowManager.adapter = infoWindowAdapter;

                // 同步 usingDefault 标志位
                infoWindowManager.usingDefault = (infoWindowAdapter == null);

                // 如果 adapter 为空，设置为 defaultAdapter
                if (infoWindowAdapter == null) {
                    infoWindowManager.adapter = infoWindowManager.defaultAdapter;
                }

                // 通知 InfoWindowHost 更新 InfoWindow
                if (infoWindowManager.host != null) {
                    infoWindowHost = infoWindowManager.host;
                    // The host is the location helper linked in the constructor, so the cast
                    // matches that wiring.
                    bu bu1 = (bu) infoWindowHost;
                    bu1.a.a(bu1.l);
                    bu1.e = null; // 设置为空
                }
            }
        }
    }

    @Override
    public final ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> optionsList, boolean moveCamera) {
        try {
            ArrayList<Marker> markers = new ArrayList<>();
            LatLngBounds.Builder builder = LatLngBounds.builder();
            // Null entries are skipped, so the result can be shorter than the input; e.g. three
            // options with one null give two markers.
            for (int i = 0; i < optionsList.size(); i++) {
                MarkerOptions markerOptions = optionsList.get(i);
                if (optionsList.get(i) != null) {
                    markers.add(addMarker(markerOptions));
                    if (markerOptions.getPosition() != null) {
                        builder.include(markerOptions.getPosition());
                    }
                }
            }
            // The camera animates to the collected bounds with 50 px padding, and only when at
            // least one marker was added.
            if (moveCamera && markers.size() > 0) {
                animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
            }
            return markers;
        } catch (Throwable th) {
            // Any failure, including one from building the bounds, is logged and returns null
            // instead of a partial list.
            ErrorLogger.logThrowable(th);
            return null;
        }
    }

    @Override
    public final void setLocationSource(LocationSource locationSource) {
        if (!this.destroyed) {
            MyLocationLayer myLocationLayer = this.myLocationLayer;
            myLocationLayer.getClass();

            try {
                // The previous source is deactivated before being replaced; the new source is not
                // activated here, since setMyLocationEnabled(true) does that.
                LocationSource locationSource2 = myLocationLayer.locationSource;
                if (locationSource2 != null) {
                    locationSource2.deactivate();
                }
                myLocationLayer.locationSource = locationSource;
            } catch (Throwable e) {
                DebugLog.logException("MyLocationLayer", "setLocationSource", e);
                e.printStackTrace();
                ErrorLogger.logThrowable(e);
            }
        }
    }

    @Override
    public final void moveCamera(CameraUpdate cameraUpdate) {
        WebScriptBridge webScriptBridge = this.jsBridge;
        if (webScriptBridge != null) {
            // true marks an immediate move, while animateCamera passes false; both send the
            // controller's current zoom along with the update.
            webScriptBridge.changeCamera(cameraUpdate, true, this.cameraController.state.zoom);
        }
    }

    @Override
    public final Polyline addPolyline(PolylineOptions polylineOptions) {
        PolylineOptions clone = polylineOptions.clone();
        String id = this.overlayManager.generateId("POLYLINE");
        Polyline polyline = new Polyline(this.overlayManager, clone, id);
        this.overlayManager.addOverlay(id, polyline, clone);
        return polyline;
    }

    @Override
    public final void animateCamera(CameraUpdate cameraUpdate) {
        WebScriptBridge webScriptBridge = this.jsBridge;
        if (webScriptBridge != null) {
            webScriptBridge.changeCamera(cameraUpdate, false, this.cameraController.state.zoom);
        }
    }

    @Override
    public final void setMaxZoomLevel(float f) {
        // Mirrors setMinZoomLevel: clamps to 3–20, then raises the value to the current minimum;
        // e.g. 2 with min 5 becomes 3, then 5.
        CameraState cameraState = this.cameraController.state;
        if (f > 20.0f) {
            f = 20.0f;
        }
        if (f < 3.0f) {
            f = 3.0f;
        }
        if (f < cameraState.minZoom) {
            f = cameraState.minZoom;
        }
        cameraState.maxZoom = f;
        jsBridge.callJs("setZooms", cameraState.minZoom, f);
    }

    @Override
    public final Marker addMarker(MarkerOptions markerOptions) {
        // Null options return null without creating an overlay.
        if (markerOptions == null) {
            return null;
        }
        MarkerOptions clone = markerOptions.clone();
        this.overlayManager.prepareMarker(markerOptions);
        String id = this.overlayManager.generateId("MARKER");
        Marker marker = new Marker(this.overlayManager, clone, id);
        this.overlayManager.addOverlay(id, marker, clone);
        return marker;
    }

    @Override
    public final void setMyLocationEnabled(boolean enabled) {
        if (!this.destroyed) {
            MyLocationLayer myLocationLayer = this.myLocationLayer;
            myLocationLayer.getClass();

            try {
                // With no location source only the enabled flag changes, so setLocationSource must
                // come first for updates to flow.
                LocationSource locationSource = myLocationLayer.locationSource;
                if (locationSource != null) {
                    if (enabled) {
                        // The layer's own listener receives updates, and an overlay is created if
                        // none exists so that locations can be drawn.
                        locationSource.activate(myLocationLayer.locationListener);
                        if (myLocationLayer.overlay == null) {
                            myLocationLayer.overlay = new MyLocationOverlay(
                                    AppContext.context,
                                    myLocationLayer.delegate
                            );
                        }
                    } else {
                        // On disable, the overlay is removed and dropped before the source is
                        // deactivated.
                        MyLocationOverlay myLocationOverlay = myLocationLayer.overlay;
                        if (myLocationOverlay != null) {
                            myLocationOverlay.remove();
                            myLocationLayer.overlay = null;
                        }
                        myLocationLayer.locationSource.deactivate();
                    }
                }
                // 更新 enabled 标志位
                myLocationLayer.enabled = enabled;
            } catch (Throwable th) {
                DebugLog.logException("MyLocationLayer", "setMyLocationEnabled", th);
                th.printStackTrace();
                ErrorLogger.logThrowable(th);
            }
        }
    }

    @Override
    public final void updateJsVersion(int reason, String version, String jsUrl) {
        MapWebClient mapWebClient = this.webClient;
        if (mapWebClient != null) {
            JsVersionCallback jsVersionCallback = new JsVersionCallback(this);
            JsVersionInfo jsVersionInfo = mapWebClient.jsVersionInfo;
            // A null version reports false to the callback without loading or comparing anything.
            if (version == null) {
                jsVersionInfo.getClass();
                jsVersionCallback.onCallback(Boolean.FALSE);
                return;
            }

            // Both stored versions are loaded before the comparison reads them.
            jsVersionInfo.prepare();
            jsVersionInfo.loadVersions();
            boolean needUpdate = false;
            int vsAssets = ErrorLogger.compareVersion(version, jsVersionInfo.assetsJsVersion);
            int vsCache = ErrorLogger.compareVersion(version, jsVersionInfo.fileCacheJsVersion);
            // A download happens only when both comparisons are positive; if either is zero or
            // negative, the callback gets false.
            if (vsAssets > 0 && vsCache > 0) {
                needUpdate = true;
            }

            if (DebugFlags.enabled) {
                TraceLog.log(111, "updateJsVersion  version " + version + " assetsJsVersion " + jsVersionInfo.assetsJsVersion + " fileCacheVersion " + jsVersionInfo.fileCacheJsVersion);
                TraceLog.log(111, "updateJsVersion needUpdate " + needUpdate);
            }

            if (needUpdate) {
                //检查是否有其他下载任务
                JsDownloadTask jsDownloadTask = jsVersionInfo.downloadTask;
                // An older task's callback is detached rather than the task cancelled, so only the
                // new task reports through a JsVersionCallback.
                if (!(jsDownloadTask == null || jsDownloadTask.callback == null)) {
                    jsDownloadTask.callback = null;
                }
                if (DebugFlags.enabled) {
                    TraceLog.log(111, "start download new js version " + jsUrl);
                    TraceLog.log(111, "clean js cache reason " + reason);
                }

                // The new task is stored on jsVersionInfo, so a later update can detach its
                // callback in turn.
                JsDownloadTask newTask = jsVersionInfo.downloadTask = new JsDownloadTask(jsVersionInfo.context, new JsDownloadCallback(jsVersionInfo, reason, jsVersionCallback), jsUrl, version);
                TaskExecutor.getInstance().execute(newTask);
                return;
            }
            jsVersionCallback.onCallback(Boolean.FALSE);
        }
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        MapEventDispatcher mapEventDispatcher = this.gestureHandler;
        mapEventDispatcher.getClass();
        // Masking removes the pointer-index bits, so only the action code is compared.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture resets the detector's touchState; DOWN and UP both turn gesture
            // dispatch back on.
            mapEventDispatcher.gestureDetector.touchState = 0;
            mapEventDispatcher.dispatchGestures = true;
        } else if (action == MotionEvent.ACTION_UP) {
            mapEventDispatcher.dispatchGestures = true;
        }

        if (mapEventDispatcher.dispatchGestures) {
            try {
                mapEventDispatcher.gestureDetector.onTouchEvent(motionEvent);
            } catch (Throwable th) {
                // Detector errors are printed and do not stop delivery to touch listeners.
                th.printStackTrace();
            }
        }

        try {
            // Looked up by the same interface hash setOnMapTouchListener stores under, and
            // iterated while holding the list's lock.
            List listenerList = mapEventDispatcher.listenerManager.getListenerList(AMap.OnMapTouchListener.class.hashCode());
            if (listenerList != null && listenerList.size() > 0) {
                synchronized (listenerList) {
                    Iterator it = listenerList.iterator();
                    while (it.hasNext()) {
                        ((AMap.OnMapTouchListener) it.next()).onTouch(motionEvent);
                    }
                }
            }
        } catch (Throwable th2) {
            try {
                // Even a failure while logging is swallowed, so touch handling never throws to the
                // caller.
                DebugLog.logException("AMapGesture", "onTouchHandler", th2);
                th2.printStackTrace();
            } catch (Throwable th3) {
            }
        }
    }

    @Override
    public final void restoreLocationData() {
        MyLocationLayer myLocationLayer = this.myLocationLayer;
        if (myLocationLayer != null) {
            OverlayManager overlayManager = this.overlayManager;
            String[] strArr = myLocationLayer.overlayIds;
            // The layer's two-id array is passed only when at least one id is set; otherwise null
            // is passed, as when there is no layer.
            overlayManager.removeOverlays((strArr[0] != null || strArr[1] != null) ? strArr : null);
            return;
        }
        this.overlayManager.removeOverlays(null);
    }

    @Override
    public final void setLimitBounds(LatLngBounds latLngBounds) {
        // Null bounds are ignored; the page receives northeast first, then southwest.
        if (latLngBounds != null) {
            WebScriptBridge webScriptBridge = this.jsBridge;
            LatLng northeast = latLngBounds.northeast;
            LatLng southwest = latLngBounds.southwest;
            webScriptBridge.getClass();
            webScriptBridge.callJs("setLimitBounds", northeast, southwest);
        }
    }

    @Override
    public final void runOnUiThread(Runnable runnable) {
        if (runnable != null) {
            // Runs synchronously on the main thread, so the caller sees the effects before this
            // returns; otherwise the runnable is posted and runs even after destroy.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                runnable.run();
            } else {
                this.uiHandler.post(runnable);
            }
        }
    }

    @Override
    public final void setOnCameraChangeListener(AMap.OnCameraChangeListener onCameraChangeListener) {
        AmapDelegateListenerManager listenerManager = this.listenerManager;
        if (listenerManager != null) {
            // Each setter stores the listener under its interface's Class.hashCode, the key that
            // readers such as onTouchEvent use for lookup.
            listenerManager.setListener(AMap.OnCameraChangeListener.class.hashCode(), onCameraChangeListener);
        }
    }

    @Override
    public final void setOnMapClickListener(AMap.OnMapClickListener onMapClickListener) {
        AmapDelegateListenerManager listenerManager = this.listenerManager;
        if (listenerManager != null) {
            listenerManager.setListener(AMap.OnMapClickListener.class.hashCode(), onMapClickListener);
        }
    }

    @Override
    public final void setOnMapLongClickListener(AMap.OnMapLongClickListener onMapLongClickListener) {
        AmapDelegateListenerManager listenerManager = this.listenerManager;
        if (listenerManager != null) {
            listenerManager.setListener(AMap.OnMapLongClickListener.class.hashCode(), onMapLongClickListener);
        }
    }

    @Override
    public final void setOnMapTouchListener(AMap.OnMapTouchListener onMapTouchListener) {
        AmapDelegateListenerManager listenerManager = this.listenerManager;
        if (listenerManager != null) {
            listenerManager.setListener(AMap.OnMapTouchListener.class.hashCode(), onMapTouchListener);
        }
    }

    @Override
    public final void setOnMapReadyListener(AMap.OnMapReadyListener onMapReadyListener) {
        AmapDelegateListenerManager listenerManager = this.listenerManager;
        if (listenerManager != null) {
            listenerManager.setListener(AMap.OnMapReadyListener.class.hashCode(), onMapReadyListener);
        }
    }

    @Override
    public final void setOnMarkerClickListener(AMap.OnMarkerClickListener onMarkerClickListener) {
        AmapDelegateListenerManager listenerManager = this.listenerManager;
        if (listenerManager != null) {
            listenerManager.setListener(AMap.OnMarkerClickListener.class.hashCode(), onMarkerClickListener);
        }
    }

    @Override
    public final void setOnMarkerDragListener(AMap.OnMarkerDragListener onMarkerDragListener) {
        AmapDelegateListenerManager listenerManager = this.listenerManager;
        if (listenerManager != null) {
            listenerManager.setListener(AMap.OnMarkerDragListener.class.hashCode(), onMarkerDragListener);
        }
    }

    @Override
    public final void setOnInfoWindowClickListener(AMap.OnInfoWindowClickListener onInfoWindowClickListener) {
        AmapDelegateListenerManager listenerManager = this.listenerManager;
        if (listenerManager != null) {
            listenerManager.setListener(AMap.OnInfoWindowClickListener.class.hashCode(), onInfoWindowClickListener);
        }
    }

    @Override
    public final void setOnPolylineClickListener(AMap.OnPolylineClickListener onPolylineClickListener) {
        AmapDelegateListenerManager listenerManager = this.listenerManager;
        if (listenerManager != null) {
            listenerManager.setListener(AMap.OnPolylineClickListener.class.hashCode(), onPolylineClickListener);
        }
    }

    @Override
    public final void setCustomMapStyle(String json) {
        // Custom styles go through the overlay manager, not the style manager that setMapStyle
        // uses.
        this.overlayManager.setCustomMapStyle(json);
    }

    @Override
    public final void setMapStyle(int i) {
        MapStyleManager mapStyleManager = this.mapStyleManager;

        // 检查 mapStyleManager 是否为 null 并且当前样式是否需要更新
        if (mapStyleManager != null && mapStyleManager.mapStyle != i) {

            // 更新当前地图样式
            mapStyleManager.mapStyle = i;

            // 调用 JavaScript 接口设置地图样式
            WebScriptBridge webScriptBridge = mapStyleManager.jsBridge;
            webScriptBridge.callJs("setMapStyle", i, "");
        }
    }

    @Override
    public final void setOnMyLocationChangeListener(AMap.OnMyLocationChangeListener onMyLocationChangeListener) {
        AmapDelegateListenerManager listenerManager = this.listenerManager;
        if (listenerManager != null) {
            // MyLocationLayer shares this listener manager, so it reads the listener registered
            // here.
            listenerManager.setListener(AMap.OnMyLocationChangeListener.class.hashCode(), onMyLocationChangeListener);
        }
    }
}
