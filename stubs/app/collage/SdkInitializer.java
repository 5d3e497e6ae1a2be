package app.collage;

import android.content.Context;

/** Stand-in for the AMap search SDK's start-up: it keeps the application context. */
public final class SdkInitializer {
    public static volatile Context context;

    private SdkInitializer() {
    }

    public static void init(Context context) {
        if (context != null) {
            SdkInitializer.context = context.getApplicationContext();
        }
    }
}
