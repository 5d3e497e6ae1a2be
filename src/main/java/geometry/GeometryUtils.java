package geometry;

import android.graphics.PointF;

import java.util.List;

public final class GeometryUtils {

    /**
     * Whether the point lies inside the polygon (even-odd rule: a ray to the right crosses its
     * edges an odd number of times).
     */
    public static boolean contains(List<PointF> polygon, PointF point) {
        boolean inside = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            PointF a = polygon.get(i);
            PointF b = polygon.get(j);
            if ((a.y > point.y) != (b.y > point.y)
                    && point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }
}
