package app.collage;

import android.content.Context;

/** Stand-in for the AMap SDK's process-wide network context, made once by PolicyManager.init. */
public final class NetworkContext {
    public static volatile NetworkContext instance;

    public final Context context;

    public NetworkContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }
}
