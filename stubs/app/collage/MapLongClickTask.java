package app.collage;

import android.graphics.Point;
import android.view.MotionEvent;

import com.amap.api.maps.AMap;

import java.util.List;

/**
 * Stand-in for the AMap lite map SDK's long-press report: the pressed point is converted to map
 * coordinates by the map page, and each long-click listener gets them.
 */
public final class MapLongClickTask implements Runnable {
    public final MapEventDispatcher dispatcher;
    public final List listeners;
    public final Point point;

    public MapLongClickTask(MapEventDispatcher dispatcher, List listeners, MotionEvent event) {
        this.dispatcher = dispatcher;
        this.listeners = listeners;
        // Read now: the event may be recycled before this task runs.
        this.point = new Point((int) event.getX(), (int) event.getY());
    }

    @Override
    public void run() {
        MapDelegate delegate = dispatcher.delegate;
        new ScreenLngLatConverter(delegate, delegate.getJsBridge()).screenToLngLat(point, latLng -> {
            synchronized (listeners) {
                for (Object listener : listeners) {
                    ((AMap.OnMapLongClickListener) listener).onMapLongClick(latLng);
                }
            }
        });
    }
}
