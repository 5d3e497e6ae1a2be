package app.collage;

import model.PhotoItem;

/**
 * A frame of a collage template as the template builders fill it.
 */
public class CollageCell extends PhotoItem {
}
