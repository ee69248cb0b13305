package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import com.google.android.gms.location.LocationServices;

class ConnectedTask implements Runnable {

    // *****************
    // INTERNAL OBJECTS

    final ConnectionCallbacks listener;

    // ****
    // INIT

    ConnectedTask(ConnectionCallbacks listener) {
      this.listener = listener;
    }

    // ***************
    // INTERNAL METHOD

    /** allow a start request that was waiting for the connection to proceed */
    @Override
    public void run() {
      // Only a start that arrived before the connection finished is resumed. Connecting by itself
      // starts nothing.
      if (listener.service.connectPending) {
        // reset
        listener.service.connectPending = false;

        // create the client
        listener.service.fusedClient = LocationServices.getFusedLocationProviderClient(FusedLocationService.getAppContext());

        listener.service.performStartLocationUpdates();
      }
    }
  }
