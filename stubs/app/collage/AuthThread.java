package app.collage;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AMap lite map SDK's key check against AMap's auth server, which can't be had:
 * the check always fails, so {@link #authorized} stays false.
 */
public final class AuthThread extends Thread {
    public final Context context;
    public final MapDelegate delegate;
    public volatile boolean authorized;

    public AuthThread(Context context, MapDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        authorized = false;
        Log.i("AuthFailure", "the map key can't be checked: AMap's auth server can't be reached");
    }
}
