package androidx.camera.core.impl;

import android.graphics.PointF;

import app.collage.CollageCell;

import com.vallelia.watermark.camera.puzzle.bean.TemplateItem;

import java.util.List;

/**
 * Template-building helper (app.collage.CollageAuth): adds the last outline point and the frame to
 * the template, and starts the next frame.
 */
public final class t_2 {

    public static CollageCell d(float x, float y, List<PointF> points, TemplateItem item, CollageCell cell) {
        androidx.camera.core.m_2.b(x, y, points, item, cell);
        return new CollageCell();
    }
}
