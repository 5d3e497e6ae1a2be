package app.collage;

/** Stand-in for the AMap lite map SDK's camera controller, which holds the camera state. */
public final class CameraController {
    public final MapDelegate delegate;
    public final OverlayManager overlayManager;
    public final CameraState state = new CameraState();

    public CameraController(MapDelegate delegate, OverlayManager overlayManager) {
        this.delegate = delegate;
        this.overlayManager = overlayManager;
    }
}
