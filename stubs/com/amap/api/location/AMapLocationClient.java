/*
 * Stand-in for AMap's location SDK (com.amap.api:location, dropped from pom.xml). The served 6.5.0 jar needs
 * AMap's servers and a key that can't be had: under Robolectric it refuses to start until its privacy calls are
 * made (the app makes none), and then gives a position without any address. This client does the work on the
 * platform instead: fixes from LocationManager's GPS and network providers, their address from Geocoder on a
 * worker thread, each delivered to the listener on the main thread. Only the members the app calls.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    /** A one-shot request that gets no fix in this time reports a failure. */
    static final long ONCE_TIMEOUT_MS = 30000L;
    /** Failure codes; a fix has 0. */
    static final int NO_PERMISSION = 12;
    static final int NO_FIX = 13;

    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final LocationListener updates = this::onFix;
    private final Runnable timeout = () -> {
        stop();
        report(new AMapLocation(NO_FIX, "no fix from the GPS or network provider"));
    };
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        try {
            for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, 0L, 0f, updates, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            stop();
            report(new AMapLocation(NO_PERMISSION, "no location permission"));
            return;
        }
        if (option.onceLocation) {
            main.postDelayed(timeout, ONCE_TIMEOUT_MS);
        }
    }

    private void stop() {
        manager.removeUpdates(updates);
        main.removeCallbacks(timeout);
    }

    private void onFix(Location location) {
        if (option.onceLocation) {
            stop();
        }
        AMapLocation fix = new AMapLocation(location);
        if (!option.needAddress) {
            report(fix);
            return;
        }
        new Thread(() -> {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address address = found.get(0);
                    fix.address = address.getAddressLine(0);
                    fix.poiName = address.getFeatureName();
                    fix.city = address.getLocality();
                }
            } catch (IOException | IllegalArgumentException e) {
                // no geocoder answer: the fix is reported without its address
            }
            main.post(() -> report(fix));
        }).start();
    }

    private void report(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
