/*
 * Supplies location updates from a fixed country position instead of a live provider. The
 * constructor picks the CountryLocation whose numeric code matches. Starting updates sends that
 * same location to the base class every 5 seconds on the main thread, until stopping disposes the
 * timer.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.location.Location;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

import my.com.elnefen.SSMobileAndroidUtilEngine.location.LocationServiceHandler;

public final class LocationUpdater extends LocationServiceHandler {
    private Disposable locationSubscription;
    private CountryLocation        countryLocation;

    public LocationUpdater(int countryCode) {
        super();

        for (CountryLocation entry: CountryLocation.getAll()) {
            if (entry.getCountryCode() == countryCode) {
                this.countryLocation = entry;
                break;
            }
        }

        // An unmatched code, for example 999, falls back to the Malaysia entry (458).
        if (this.countryLocation == null)
            this.countryLocation = CountryLocation.getMalaysia();
    }

    @Override
    protected void performStartLocationUpdates() {
        mockErrorPrompted = false;

        // A subscription is created only when none is active, so repeated start calls don't stack
        // extra timers. Observable.interval emits its first tick after the first 5-second period,
        // not at once.
        if (this.locationSubscription == null || this.locationSubscription.isDisposed()) {
            this.locationSubscription = Observable.interval(5000, TimeUnit.MILLISECONDS)
                    .map(new Function<Long, Location>() {
                        @Override
                        public Location apply(Long input) {
                            return countryLocation;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Location>() {
                        @Override
                        public void accept(Location location) {
                            try {
                                // A LocationCallbackException2 from the callback is caught so it
                                // never reaches RxJava and ends the interval subscription.
                                locationServiceDidLocationChanged(location, false);
                            } catch (LocationCallbackException2 e) {
                            }
                        }
                    });
        }

        waitForLocationUpdate();
    }

    @Override
    protected void performStopLocationUpdate() {
        // Stop the periodic location updates
        if (this.locationSubscription != null) {
            // Setting the field to null after dispose lets the next start build a fresh
            // subscription.
            this.locationSubscription.dispose();
            this.locationSubscription = null;
        }
    }
}
