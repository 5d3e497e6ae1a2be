package app.collage;

import android.content.Context;
import android.view.MotionEvent;

import com.autonavi.amap.mapcore.AmapDelegateListenerManager;

/**
 * Stand-in for the AMap lite map SDK's gesture dispatcher: touches from MapDelegate.onTouchEvent
 * go through its detector to a MapGestureController, which reports to this dispatcher's
 * listeners on the map core's executor.
 */
public final class MapEventDispatcher implements MapEventListener {
    public final MapDelegate delegate;
    public final AmapDelegateListenerManager listenerManager;
    public final OverlayManager overlayManager;
    public final MapCore mapCore = new MapCore();
    public final TouchDetector gestureDetector;
    public boolean dispatchGestures = true;

    public MapEventDispatcher(MapDelegate delegate, Context context, AmapDelegateListenerManager listenerManager,
                              OverlayManager overlayManager) {
        this.delegate = delegate;
        this.listenerManager = listenerManager;
        this.overlayManager = overlayManager;
        MapGestureController controller = new MapGestureController(context, delegate);
        controller.mapEvents = this;
        this.gestureDetector = new TouchDetector(controller);
    }

    /** Hands touches to the gesture controller; touchState is reset at each new gesture. */
    public static final class TouchDetector {
        public final MapGestureController controller;
        public int touchState;

        TouchDetector(MapGestureController controller) {
            this.controller = controller;
        }

        public void onTouchEvent(MotionEvent event) {
            controller.dispatchTouchEvent(event);
        }
    }
}
