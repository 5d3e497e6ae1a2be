package androidx.constraintlayout.core.state;

import android.graphics.PointF;

import java.util.HashMap;
import java.util.List;

/**
 * Template-building helper (app.collage.CollageAuth): adds an outline point and starts the frame's
 * spacing weights.
 */
public final class c_2 {

    public static HashMap<PointF, PointF> e(float x, float y, List<PointF> points) {
        points.add(new PointF(x, y));
        return new HashMap<>();
    }
}
