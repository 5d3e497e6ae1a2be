package app.collage;

/** Stand-in for the AMap lite map SDK's debug switch; off. */
public final class DebugFlags {
    public static boolean enabled = false;

    private DebugFlags() {
    }
}
