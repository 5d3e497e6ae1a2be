package registry;

import com.vallelia.watermark.camera.puzzle.bean.ImageEntity;

import java.util.List;

/**
 * The registry of sticker entities. Nothing reads it, so it keeps no list (and no bitmaps).
 */
public final class EntityRegistry {
    private static final EntityRegistry INSTANCE = new EntityRegistry();

    public final List<ImageEntity> entities = null;

    public static EntityRegistry getInstance() {
        return INSTANCE;
    }
}
