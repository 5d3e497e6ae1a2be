package androidx.constraintlayout.core.state;

import app.collage.CollageCell;

import java.util.List;

import model.PhotoItem;

/**
 * Template-building helper (app.collage.CollageAuth): adds the frame to the template's frames and
 * starts the next frame.
 */
public final class b_2 {

    public static CollageCell c(List<PhotoItem> cells, CollageCell cell) {
        cells.add(cell);
        return new CollageCell();
    }
}
