/*
 * Feeds platform location fixes into the LocationServiceHandler base class. A start call registers
 * one shared listener with whichever of the GPS and network providers are enabled, and each fix
 * goes up with a flag saying whether it came from a mock source. A stop call removes the listener
 * and clears the running flag. A repeated start skips registering again and only waits for the
 * next fix. A missing service, or no enabled provider, takes the base class's error path instead.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;

import my.com.elnefen.SSMobileAndroidUtilEngine.location.LocationServiceHandler;

/**
 * Location from the platform LocationManager: GPS and network fixes about every 5 s.
 */
public class AndroidLocationHandler extends LocationServiceHandler {

    /**
     * Minimum time between updates passed to requestLocationUpdates; the distance threshold is 0,
     * so only time limits the rate.
     */
    private static final long INTERVAL_MS = 5_000L;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // API 31 (S) added Location.isMock and deprecated isFromMockProvider, so the SDK level
            // picks which call to use.
            boolean isMock = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? location.isMock() : location.isFromMockProvider();
            locationServiceDidLocationChanged(location, isMock);
        }
    };

    private boolean updating;

    @SuppressLint("MissingPermission")
    @Override
    protected void performStartLocationUpdates() {
        // The listener is already registered, so registering it again is skipped and it is never
        // added twice.
        if (updating) {
            waitForLocationUpdate();
            return;
        }
        LocationManager manager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            locationOnError(null, null);
            return;
        }
        boolean requested = false;
        // Both enabled providers report to the same listener, so with both on, fixes can arrive
        // from either one.
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                manager.requestLocationUpdates(provider, INTERVAL_MS, 0f, locationListener, Looper.getMainLooper());
                requested = true;
            }
        }
        if (requested) {
            updating = true;
            waitForLocationUpdate();
        } else {
            locationOnError(null, null);
        }
    }

    @Override
    protected void performStopLocationUpdate() {
        LocationManager manager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(locationListener);
        }
        updating = false;
    }
}
