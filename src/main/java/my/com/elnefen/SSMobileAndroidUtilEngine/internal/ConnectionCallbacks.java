/*
 * Receives connection events from the service's GoogleApiClient and hands the follow-up work to
 * the shared background thread. On connect it creates the fused client straight away, and
 * ConnectedTask then resumes any start that was waiting for the connection. On suspension,
 * ConnectionSuspendedTask clears the pending flag and reports an error code.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler;

// ****************
// INTERNAL CLASSES

class ConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

    // *****************
    // INTERNAL OBJECTS

    final FusedLocationService service;

    // ****
    // INIT

    ConnectionCallbacks(FusedLocationService service) {
      this.service = service;
    }

    // *****************
    // INTERFACE METHODS

    @Override
    public void onConnected(Bundle bundle) {
      // create the client
      service.fusedClient = LocationServices.getFusedLocationProviderClient(FusedLocationService.getAppContext());

      // do in the bg thread
      SharedHandler.runBgThread(new ConnectedTask(this));
    }

    /**
     * The suspension cause i is not used, so every suspension leads to the same error report.
     */
    @Override
    public void onConnectionSuspended(int i) {
      // do in bg thread
      try {
        SharedHandler.runBgThread(new ConnectionSuspendedTask(this));
      } catch (CallbackFailure cb) {
        // do nothing
      }
    }
  }
