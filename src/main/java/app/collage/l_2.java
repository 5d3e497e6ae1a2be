package app.collage;

import android.graphics.PointF;

import java.util.List;

/**
 * Template-building helper (the builders in app.collage.CollageAuth): adds an outline point.
 */
public final class l_2 {

    public static void b(float x, float y, List<PointF> points) {
        points.add(new PointF(x, y));
    }
}
