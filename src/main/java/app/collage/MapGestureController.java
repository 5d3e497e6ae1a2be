/*
 * Feeds the map view's touch events into a GestureDetector whose handler runs on the main looper,
 * and turns them into map long-click and info-window click notifications. dispatchTouchEvent
 * records the most fingers seen in each gesture and clears dragging once a second finger appears
 * before passing the event to the detector. The detector then calls TouchCallback, which reads
 * that shared state. Double-tap handling switches long press off and back on and sets dragging
 * while the second tap moves. mapEvents has to be set to a MapEventDispatcher before any
 * notification can be sent.
 */
package app.collage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.Marker;

import java.util.List;

public final class MapGestureController {

    public Context context;
    public MapDelegate mapView;

    public GestureDetector gestureDetector;
    public MapEventListener mapEvents;

    /**
     * 根据计数器判断是拖拽地图还是进入双指缩放状态
     */
    public int maxPointers = 0;

    /**
     * 标志拖拽状态
     */
    public boolean dragging = false;
    public Handler handler;

    /**
     * One TouchCallback serves as both the gesture listener and the double-tap listener.
     */
    public MapGestureController(Context context, MapDelegate mapView) {
        this.maxPointers = 0;
        this.dragging = false;
        this.handler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.mapView = mapView;
        TouchCallback callback = new TouchCallback();
        this.gestureDetector = new GestureDetector(this.context, callback, this.handler);
        this.gestureDetector.setOnDoubleTapListener(callback);
    }

    /**
     * Every touch event of the view must come through here in order, because TouchCallback reads
     * the counters and flag updated below while the detector handles the event.
     */
    public final void dispatchTouchEvent(MotionEvent ev) {
        // Each gesture starts afresh at its first down. A double tap that a second finger cut
        // short never reached the up in onDoubleTapEvent that turns long press back on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.maxPointers = 0;
            this.gestureDetector.setIsLongpressEnabled(true);
        }
        // Holds the most fingers seen in this gesture. Once it reaches 2, long press and tap
        // confirmation stop firing.
        if (this.maxPointers < ev.getPointerCount()) {
            this.maxPointers = ev.getPointerCount();
        }
        ev.getAction();
        if (ev.getAction() == 6) {
            ev.getPointerCount();
        }

        // Two or more fingers end any double-tap drag.
        if (this.dragging && this.maxPointers >= 2) {
            this.dragging = false;
        }

        try {
            int[] location = new int[]{0, 0};
            if (this.mapView != null && this.mapView.getLocationHelper() != null) {
                this.mapView.getLocationHelper().getLocationOnScreen(location);
            }

            // Errors from the detector or the listener callbacks are printed and swallowed, so
            // later events are still handled.
            this.gestureDetector.onTouchEvent(ev);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * pointerCount, lastY and downTime describe only the current double-tap sequence.
     */
    public final class TouchCallback implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
        public int pointerCount = 0;
        public float lastY = 0.0F;
        public long downTime = 0L;

        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            // Switching long press off keeps a held second tap from also firing onLongPress. An up
            // in onDoubleTapEvent, or the next gesture's down, turns it back on.
            MapGestureController.this.gestureDetector.setIsLongpressEnabled(false);
            this.pointerCount = e.getPointerCount();
            return false;
        }

        @Override
        public final boolean onDoubleTapEvent(MotionEvent event) {
            // pointerCount only grows, so a sequence that ever had two fingers is ignored until it
            // ends.
            if (this.pointerCount < event.getPointerCount()) {
                this.pointerCount = event.getPointerCount();
            }

            // Only single-finger double-tap sequences are handled
            if (this.pointerCount != 1) {
                return false;
            }

            boolean result = true;
            switch (event.getAction() & 255) {
                case 0:
                    this.lastY = event.getY();
                    this.downTime = SystemClock.uptimeMillis();
                    break;

                case 1:
                    MapGestureController.this.gestureDetector.setIsLongpressEnabled(true);
                    long time = SystemClock.uptimeMillis() - this.downTime;
                    // A drag is consumed only if at least 200 ms have passed since the second
                    // down. A drag released after 350 ms returns true, while a quick second tap
                    // returns false.
                    if (MapGestureController.this.dragging && time >= 200L) {
                        MapGestureController.this.dragging = false;
                    } else {
                        result = false;
                    }
                    break;

                case 2:
                    MapGestureController.this.dragging = true;
                    // lastY moves only after at least 20 px of vertical travel, so smaller jitter
                    // keeps the old reference.
                    if (Math.abs(this.lastY - event.getY()) >= 20.0F) {
                        this.lastY = event.getY();
                    }
                    break;

                // Any other action, such as cancel, turns long press back on and ends dragging.
                default:
                    MapGestureController.this.gestureDetector.setIsLongpressEnabled(true);
                    MapGestureController.this.dragging = false;
                    break;
            }

            return result;
        }

        @Override
        public final boolean onDown(MotionEvent e) {
            // Each down clears a drag left over from an earlier gesture.
            MapGestureController.this.dragging = false;
            return true;
        }

        @Override
        public final void onShowPress(MotionEvent e) {
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public final void onLongPress(MotionEvent event) {
            // Only one-finger gestures count. mapEvents is cast to MapEventDispatcher, so it has
            // to be one.
            if (MapGestureController.this.maxPointers == 1) {
                if (MapGestureController.this.mapEvents != null) {
                    MapEventDispatcher dispatcher = (MapEventDispatcher) MapGestureController.this.mapEvents;
                    try {
                        // Listeners are looked up by the hash code of the listener interface. If
                        // there is no list, nothing is posted.
                        List listenerList = dispatcher.listenerManager.getListenerList(AMap.OnMapLongClickListener.class.hashCode());
                        if (listenerList != null) {
                            // The listeners run on the map core's event executor instead of inside
                            // this callback.
                            dispatcher.mapCore.eventExecutor.execute(new MapLongClickTask(dispatcher, listenerList, event));
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        ErrorLogger.logThrowable(e);
                    }
                }
            }
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent event) {
            // The same one-finger rule applies here. The detector confirms a single tap only after
            // the double-tap window passes without a second tap.
            if (MapGestureController.this.maxPointers == 1) {
                MapEventDispatcher dispatcher = (MapEventDispatcher) MapGestureController.this.mapEvents;
                try {
                    List listenerList = dispatcher.listenerManager.getListenerList(AMap.OnInfoWindowClickListener.class.hashCode());
                    BaseOverlay overlay = dispatcher.mapCore.getHitOverlay(event);
                    // A tap that hits a Marker notifies every info-window click listener. The
                    // list's lock is held while iterating, and errors are printed and logged.
                    if (overlay != null && overlay instanceof Marker) {
                        synchronized (listenerList) {
                            for (int i = 0; i < listenerList.size(); i++) {
                                ((AMap.OnInfoWindowClickListener) listenerList.get(i))
                                        .onInfoWindowClick((Marker) overlay);
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorLogger.logThrowable(e);
                }
            }

            return false;
        }
    }
}
