package registry;

import com.vallelia.watermark.camera.puzzle.bean.ImageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every sticker entity added in the collage editor.
 */
public final class EntityRegistry {
    private static final EntityRegistry INSTANCE = new EntityRegistry();

    public final List<ImageEntity> entities = new ArrayList<>();

    public static EntityRegistry getInstance() {
        return INSTANCE;
    }
}
