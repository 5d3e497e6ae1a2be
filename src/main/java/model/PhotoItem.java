package model;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One frame of a collage template: where it sits in the collage and the photo it shows.
 */
public class PhotoItem {
    /** Position in the template; saved state is keyed by it. */
    public int index;
    /** The frame's box, in fractions (0..1) of the collage's width and height. */
    public RectF bound = new RectF();
    /** The frame's outline, in fractions (0..1) of the bound, in drawing order. */
    public ArrayList<PointF> points = new ArrayList<>();
    /**
     * Spacing weights per outline point: x for the edge that ends at the point, y for the edge that
     * starts there (2 on the collage's border, 1 inside). Null: taken from the bound.
     */
    public HashMap<PointF, PointF> pointRatios;
    public int shapeMode;
    public String imagePath;
}
