package app.collage;

import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.MarkerOptions;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the AMap lite map SDK's overlay store: overlays are kept by id and drawn or
 * removed on the map page through the bridge.
 */
public final class OverlayManager {
    public final MapDelegate delegate;
    public final WebScriptBridge jsBridge;
    public final Map<String, byte[]> resources;
    public final Map<String, BaseOverlay> overlays = new LinkedHashMap<>();
    public InfoWindowManager infoWindowManager;
    private int nextId;

    public OverlayManager(MapDelegate delegate, WebScriptBridge jsBridge, Map<String, byte[]> resources) {
        this.delegate = delegate;
        this.jsBridge = jsBridge;
        this.resources = resources;
    }

    /** A new id made of the overlay type and a running number, e.g. "MARKER1". */
    public synchronized String generateId(String type) {
        return type + (++nextId);
    }

    public synchronized void addOverlay(String id, BaseOverlay overlay, Object options) {
        overlays.put(id, overlay);
        jsBridge.callJs("addOverlay", id);
    }

    /** Removes the given ids (null entries skipped), or every overlay when ids is null. */
    public synchronized void removeOverlays(String[] ids) {
        if (ids == null) {
            overlays.clear();
            jsBridge.callJs("clearOverlays");
            return;
        }
        for (String id : ids) {
            if (id != null && overlays.remove(id) != null) {
                jsBridge.callJs("removeOverlay", id);
            }
        }
    }

    /** A marker's icon would be handed to the page here; these options carry none. */
    public void prepareMarker(MarkerOptions options) {
    }

    public void setCustomMapStyle(String json) {
        jsBridge.callJs("setCustomMapStyle", json);
    }
}
