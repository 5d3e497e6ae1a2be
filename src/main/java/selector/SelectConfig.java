package selector;

/**
 * What the image picker offers and where its result goes; the caller stores it in
 * ConfigSingleton.config before it opens ImageSelectActivity.
 */
public class SelectConfig {
    public int maxCount;
    public int minCount;
    public boolean showCamera;
    public boolean showVideo;
    /** 0 images and videos, 1 images, 2 videos. */
    public int mediaType;
    /** Confirms by itself once maxCount items are picked, instead of on the OK text. */
    public boolean autoConfirm;
    public boolean shouldGif;
    public MediaSelectListener listener;
}
