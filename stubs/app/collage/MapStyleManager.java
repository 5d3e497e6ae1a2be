package app.collage;

/** Stand-in for the AMap lite map SDK's map style holder; style 1 until another is set. */
public final class MapStyleManager {
    public final MapDelegate delegate;
    public final WebScriptBridge jsBridge;
    public int mapStyle = 1;

    public MapStyleManager(MapDelegate delegate, WebScriptBridge jsBridge) {
        this.delegate = delegate;
        this.jsBridge = jsBridge;
    }
}
