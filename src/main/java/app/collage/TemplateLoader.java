/*
 * Supplies the collage templates. loadTemplates returns the fifteen templates built by
 * CollageAuth, in a fixed order. createItem makes an empty template whose preview path points
 * under template/. A position in this list is what the editor's "selectedTemplateIndex" extra
 * picks, so reordering the list changes which template a given index opens.
 */
package app.collage;

import com.vallelia.watermark.camera.puzzle.bean.TemplateItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The collage templates and their preview images (assets/template/).
 */
public final class TemplateLoader {

    /**
     * The frame list starts as an empty ArrayList that builders can append to, and the preview
     * name gets the folder prefix: "a.png" becomes "template/a.png".
     */
    public static TemplateItem createItem(String preview) {
        TemplateItem item = new TemplateItem(new ArrayList<>());
        item.setPreview("template/" + preview);
        return item;
    }

    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throw
     * UnsupportedOperationException.
     */
    public static List<TemplateItem> loadTemplates() {
        return Arrays.asList(CollageAuth.buildCollage6_0(), CollageAuth.buildCollage6_1(),
                CollageAuth.buildCollage6_2(), CollageAuth.buildCollage6_3(), CollageAuth.buildCollage6_4(),
                CollageAuth.buildCollage6_5(), CollageAuth.buildCollage6_6(), CollageAuth.buildCollage6_7(),
                CollageAuth.buildCollage6_8(), CollageAuth.buildCollage6_9(), CollageAuth.buildCollage6_10(),
                CollageAuth.buildCollage6_11(), CollageAuth.buildCollage6_12(), CollageAuth.buildCollage6_13(),
                CollageAuth.buildCollage6_14());
    }
}
