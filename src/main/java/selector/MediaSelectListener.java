package selector;

import com.vallelia.watermark.camera.select.MediaData;

import java.util.ArrayList;

/**
 * Gets the image picker's result.
 */
public interface MediaSelectListener {
    /** The picked items, in the order they were picked. */
    void onSelected(ArrayList<MediaData> mediaList);

    void onCancel();
}
