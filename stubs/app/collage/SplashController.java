package app.collage;

/** Stand-in for the AMap lite map SDK's UI-settings delegate, which acts on the map delegate. */
public final class SplashController {
    public final MapDelegate delegate;

    public SplashController(MapDelegate delegate) {
        this.delegate = delegate;
    }
}
