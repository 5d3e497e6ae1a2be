/*
 * Builds every filter once, when the class loads, as the 20-float array of an Android ColorMatrix.
 * of() chains a saturation matrix with a per-channel scale-and-shift matrix and returns the array
 * of the product.
 */
package imaging;

import android.graphics.ColorMatrix;

/**
 * The collage editor's filters as 4x5 colour matrices (android.graphics.ColorMatrix order).
 */
public final class FilterType {
    /**
     * Arguments in order are saturation, contrast, red, green and blue gains, then red, green and
     * blue offsets on the 0..255 scale. With contrast 1 there is no shift about grey, so here red
     * becomes 0.95x and green becomes 1.08x + 10.
     */
    public static final float[] QING_NING = of(1.1f, 1f, 0.95f, 1.08f, 0.9f, 0, 10, 0);
    public static final float[] LANG_MAN = of(0.9f, 1f, 1.08f, 0.95f, 1.02f, 15, 0, 10);
    public static final float[] GE_TE = of(0.4f, 1.3f, 1f, 1f, 1.05f, -20, -20, -10);
    public static final float[] YE_SE = of(0.7f, 1.1f, 0.8f, 0.9f, 1.1f, -25, -15, 5);
    public static final float[] DAN_YA = of(0.5f, 0.85f, 1f, 1f, 1f, 20, 20, 20);
    public static final float[] LAN_DIAO = of(0.8f, 1f, 0.85f, 0.95f, 1.2f, 0, 0, 15);
    public static final float[] GUANG_YUN = of(1f, 0.9f, 1.1f, 1.1f, 1.05f, 30, 30, 25);
    public static final float[] MENG_HUAN = of(0.8f, 0.85f, 1.05f, 0.95f, 1.1f, 25, 15, 30);
    public static final float[] RUI_SE = of(1.6f, 1.2f, 1f, 1f, 1f, 0, 0, 0);
    public static final float[] JIU_HONG = of(0.9f, 1.05f, 1.2f, 0.85f, 0.9f, 10, -10, -5);
    public static final float[] HU_GUANG = of(0.9f, 1f, 0.85f, 1.05f, 1.1f, 0, 10, 15);
    public static final float[] HE_PIAN = of(0f, 1f, 1.1f, 0.85f, 0.6f, 20, 5, 0);
    public static final float[] FAN_NING = of(0.7f, 0.95f, 1.1f, 1.05f, 0.8f, 15, 10, -10);
    public static final float[] CHUAN_TONG = of(0.9f, 1.05f, 1.05f, 1f, 0.92f, 5, 0, -5);
    /**
     * Saturation 0 makes setSaturation turn every colour into its luminance grey, and the later
     * steps leave that grey as it is.
     */
    public static final float[] HEI_BAI = of(0f, 1f, 1f, 1f, 1f, 0, 0, 0);
    public static final float[] HUAI_JIU = of(0.3f, 0.9f, 1.1f, 0.95f, 0.75f, 20, 10, 0);
    public static final float[] JIAO_PIAN = of(0.85f, 1.15f, 1f, 1.02f, 0.95f, -5, 0, 5);
    public static final float[] JIAO_PIAN2 = of(0.75f, 1.1f, 0.95f, 1f, 1.05f, 5, 5, 10);
    public static final float[] FU_GU = of(0.55f, 1.05f, 1.1f, 1f, 0.85f, 10, 0, -15);

    /**
     * Saturation first, then contrast about mid-grey, then a gain and an offset per channel.
     */
    private static float[] of(float saturation, float contrast, float r, float g, float b,
            float rOffset, float gOffset, float bOffset) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        // This shift keeps 128 fixed under the contrast scale, since contrast*x + 128*(1 -
        // contrast) = contrast*(x - 128) + 128. For GE_TE, contrast 1.3 gives -38.4, so red's row
        // is 1.3x - 58.4 and 128 maps to 108, which is the -20 offset alone.
        float mid = 128f * (1f - contrast);
        // postConcat places this matrix after the saturation matrix, so the gains act on colours
        // that are already desaturated; the alpha row passes alpha through unchanged.
        matrix.postConcat(new ColorMatrix(new float[] {
                contrast * r, 0, 0, 0, mid * r + rOffset,
                0, contrast * g, 0, 0, mid * g + gOffset,
                0, 0, contrast * b, 0, mid * b + bOffset,
                0, 0, 0, 1, 0}));
        return matrix.getArray();
    }
}
