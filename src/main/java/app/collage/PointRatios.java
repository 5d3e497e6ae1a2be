package app.collage;

import android.graphics.PointF;

import com.vallelia.watermark.camera.puzzle.bean.TemplateItem;

import java.util.HashMap;
import java.util.List;

import model.PhotoItem;

/**
 * Sets the spacing weights of a frame's last outline point and hands back the template's frames.
 */
public final class PointRatios {

    public static List<PhotoItem> putAndGetCells(float in, float out, HashMap<PointF, PointF> ratios,
            PointF point, TemplateItem item) {
        ratios.put(point, new PointF(in, out));
        return item.getPhotoItemList();
    }
}
