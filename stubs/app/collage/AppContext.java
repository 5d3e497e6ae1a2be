package app.collage;

import android.content.Context;

/** Stand-in for the AMap lite map SDK's application-context holder; null until set. */
public final class AppContext {
    public static Context context;

    private AppContext() {
    }
}
