package app.collage.shape;

import android.graphics.PointF;

import java.util.HashMap;

/**
 * Sets the spacing weights of one outline point of a frame.
 */
public final class ConstraintConnector {

    public static void putRatio(float in, float out, HashMap<PointF, PointF> ratios, PointF point) {
        ratios.put(point, new PointF(in, out));
    }
}
