package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.os.Looper;

class LocationUpdatesStarter implements Runnable {

    // *****************
    // INTERNAL OBJECTS

    final FusedLocationService service;

    // ****
    // INIT

    LocationUpdatesStarter(FusedLocationService service) {
      this.service = service;
    }

    // *******************
    // INTERFACE METHODS

    /** register for location updates on the main looper */
    @Override
    public void run() {
      try {
        // The callback must exist before the request that uses it is made.
        service.locationCallback = new LocationUpdatesCallback(this);

        // Registration happens here on a background thread, but results are delivered on the main
        // looper.
        service.fusedClient.requestLocationUpdates(service.locationRequest,
                                                   service.locationCallback,
                                                   Looper.getMainLooper());

        // wait for the location updates
        service.waitForLocationUpdate();
      } catch (CallbackFailure cb) {
        // do nothing
      }
    }
  }
