package app.collage;

/** Stand-in for the AMap lite map SDK's display density, set by the last MapDelegateImp built. */
public final class DisplayScale {
    public static float density = 1.0f;

    private DisplayScale() {
    }
}
