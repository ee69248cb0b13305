/*
 * Receives connection failures from the service's GoogleApiClient and queues ConnectionFailedTask
 * on the shared background thread.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler;

// ****************
// INTERNAL CLASSES

class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    // *****************
    // INTERNAL OBJECTS

    final FusedLocationService service;

    // ****
    // INIT

    ConnectionFailedListener(FusedLocationService service) {
      this.service = service;
    }

    // *****************
    // INTERFACE METHODS

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
      // do in bg thread
      try {
        // The ConnectionResult is not passed on, so the reported error carries no detail about why
        // the connection failed.
        SharedHandler.runBgThread(new ConnectionFailedTask(this));
      } catch (CallbackFailure cb) {
        // do nothing
      }
    }
  }
