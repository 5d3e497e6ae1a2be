package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes the collage's photos at a size the editor can hold: the editor sets cacheSize from the
 * photo count and the device's memory.
 */
public final class BitmapCache {
    /** The shorter side of a decoded photo stays at least this long, in pixels. */
    public static int cacheSize = 512;

    /** The photo at path, halved while its shorter side stays at cacheSize or more; null if unreadable. */
    public static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int shorter = Math.min(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (shorter / (options.inSampleSize * 2) >= cacheSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
