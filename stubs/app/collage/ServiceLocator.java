package app.collage;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for the AMap SDK's device lookups: the active network's type, -1 when offline. */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info == null ? -1 : info.getType();
        } catch (Throwable e) {
            return -1;
        }
    }
}
