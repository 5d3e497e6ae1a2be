package app.collage;

import android.graphics.PointF;

import com.vallelia.watermark.camera.puzzle.bean.TemplateItem;

import java.util.List;

import model.PhotoItem;

/**
 * Template-building helpers (CollageAuth): add outline points, close a frame and add it to the template.
 */
public final class TemplateCells {

    /** Adds an outline point. */
    public static void addPoint(float x, float y, List<PointF> points) {
        points.add(new PointF(x, y));
    }

    /** Adds the last outline point and the frame to the template. */
    public static void addLast(float x, float y, List<PointF> points, TemplateItem item, CollageCell cell) {
        points.add(new PointF(x, y));
        item.getPhotoItemList().add(cell);
    }

    /** Adds the last outline point and the frame to the template, and starts the next frame. */
    public static CollageCell addLastAndNext(float x, float y, List<PointF> points, TemplateItem item, CollageCell cell) {
        addLast(x, y, points, item, cell);
        return new CollageCell();
    }

    /** Adds the frame to the template's frames and starts the next frame. */
    public static CollageCell addAndNext(List<PhotoItem> cells, CollageCell cell) {
        cells.add(cell);
        return new CollageCell();
    }
}
