package app.collage;

import android.graphics.PointF;

import com.vallelia.watermark.camera.puzzle.bean.TemplateItem;

import java.util.HashMap;
import java.util.List;

import model.PhotoItem;

/**
 * A frame's spacing weights: starts them with an outline point, and sets the last point's weights
 * and hands back the template's frames.
 */
public final class PointRatios {

    public static List<PhotoItem> putAndGetCells(float in, float out, HashMap<PointF, PointF> ratios,
            PointF point, TemplateItem item) {
        ratios.put(point, new PointF(in, out));
        return item.getPhotoItemList();
    }

    /** Adds an outline point and starts the frame's spacing weights. */
    public static HashMap<PointF, PointF> addPointAndStart(float x, float y, List<PointF> points) {
        points.add(new PointF(x, y));
        return new HashMap<>();
    }
}
