package androidx.camera.core;

import android.graphics.PointF;

import app.collage.CollageCell;

import com.vallelia.watermark.camera.puzzle.bean.TemplateItem;

import java.util.List;

/**
 * Template-building helper (app.collage.CollageAuth): adds the last outline point and the frame to
 * the template.
 */
public final class m_2 {

    public static void b(float x, float y, List<PointF> points, TemplateItem item, CollageCell cell) {
        points.add(new PointF(x, y));
        item.getPhotoItemList().add(cell);
    }
}
