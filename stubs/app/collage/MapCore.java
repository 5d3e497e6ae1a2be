package app.collage;

import android.view.MotionEvent;

import com.amap.api.maps.model.BaseOverlay;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the AMap lite map SDK's map core: the executor map listeners run on. Which overlay
 * a touch hits is known only to the map page, which can't be had, so none is hit here.
 */
public final class MapCore {
    public final Executor eventExecutor = Executors.newSingleThreadExecutor();

    public BaseOverlay getHitOverlay(MotionEvent event) {
        return null;
    }
}
