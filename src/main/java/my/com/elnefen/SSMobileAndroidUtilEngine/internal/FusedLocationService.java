/*
 * Location provider built on Google Play services. The constructor connects a GoogleApiClient
 * whose listeners are helper classes in this package, and those helpers read and write the
 * package-private fields below. A start first runs a Play services update check. It then does one
 * of three things: waits if updates are already flowing, registers a new high-accuracy request on
 * the background thread, or, if the client is not yet connected, marks the start as pending so
 * that ConnectedTask replays it after connect. Each received fix is checked for mock origin on the
 * background thread before it goes to the base class.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import my.com.elnefen.SSMobileAndroidUtilEngine.common.AndroidDeviceUtil;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler;
import my.com.elnefen.SSMobileAndroidUtilEngine.location.LocationServiceHandler;

// **************************
// PUBLIC CLASSES

final public class FusedLocationService extends LocationServiceHandler {

  // *****************
  // INTERNAL OBJECTS

  private GoogleApiClient apiClient;
  /**
   * Created in onConnected and again by ConnectedTask; used both to request and to remove updates.
   */
  FusedLocationProviderClient fusedClient;

  /**
   * Set when a start finds the client unconnected. ConnectedTask clears it, and so do both error
   * tasks.
   */
  boolean connectPending;
  /**
   * Non-null from a start until it is replaced; a new start first stops and discards the old
   * request.
   */
  LocationRequest locationRequest;

  /**
   * Set by LocationUpdatesStarter before registration; this is the callback that
   * performStopLocationUpdate removes.
   */
  LocationCallback locationCallback;
  /**
   * Becomes true on any availability callback, even one reporting no location, and false on stop.
   * While it is true, a start only waits for the next fix.
   */
  boolean locationAvailable;

  /**
   * The update check repeats on each start until it once finds that no update is needed.
   */
  private boolean playServicesCheckPending;

  // ****
  // INIT

  public FusedLocationService() {
    // Connecting begins at construction, so the connection callbacks can arrive before any start
    // is requested.
    buildApiClient();
  }

  // ***************
  // PRIVATE METHODS

  private void buildApiClient() {
    GoogleApiClient.Builder apiBuilder = new GoogleApiClient.Builder(appContext);

    apiBuilder = apiBuilder.addConnectionCallbacks(new ConnectionCallbacks(this));

    apiBuilder = apiBuilder.addOnConnectionFailedListener(new ConnectionFailedListener(this));

    apiBuilder = apiBuilder.addApi(LocationServices.API);

    apiClient = apiBuilder.build();
    // connect is asynchronous, and its outcome arrives through the two listeners added above.
    apiClient.connect();

    // default states
    connectPending = false;
    locationAvailable = false;

    playServicesCheckPending = true;
  }

  // ****************
  // PACKAGE METHODS

  /** gives the helper classes of this package the shared context */
  static Context getAppContext() {
    return appContext;
  }

  /** lets the helper classes of this package wait for the next fix */
  @Override
  protected void waitForLocationUpdate() {
    super.waitForLocationUpdate();
  }

  /** lets the helper classes of this package report a location error */
  static void reportLocationError(FusedLocationService service, String errorCode, String errorMessage) {
    service.locationOnError(errorCode, errorMessage);
  }

  // ******************
  // PROTECTED METHODS

  @Override
  protected void performStartLocationUpdates() {
    // This base-class flag is cleared on every attempt, before any check can return early.
    mockErrorPrompted = false;

    if (playServicesCheckPending) {
      boolean isUpdateNeeded = AndroidDeviceUtil.checkGooglePlayServicesNeedUpdate(appContext, false, null);

      // keep checking on later starts until no update is needed
      playServicesCheckPending = isUpdateNeeded;

      if (isUpdateNeeded) {
        // The error is reported and the start is abandoned. The flag stays true, so the next start
        // runs the check again.
        locationOnError(StringDecoder.decodeXor("54;=", 12), null);
        return;
      }
    }

    if ((apiClient != null) && (apiClient.isConnected())) {
      if (locationAvailable) {
        // Updates are already registered, so no new request is made and only the wait restarts.
        waitForLocationUpdate();
      } else {
        if (locationRequest != null) {
          // This must run before locationRequest is set to null, because performStopLocationUpdate
          // does nothing when it is null. Running it first stops the old callback from staying
          // registered alongside the new one.
          performStopLocationUpdate();
          locationRequest = null;
        }

        // With an interval of 5000 ms and a minimum of 4000 ms, fixes arrive about every 5 s and
        // never closer together than 4 s.
        LocationRequest.Builder builder = new LocationRequest.Builder(5_000);

        builder = builder.setMinUpdateIntervalMillis(4_000);

        builder = builder.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        locationRequest = builder.build();

        // LocationUpdatesStarter builds the callback, registers it on the main looper and then
        // waits for a fix.
        SharedHandler.runBgThread(new LocationUpdatesStarter(this));
      }
    } else {
      // ConnectedTask checks this flag after onConnected and replays the start.
      connectPending = true;

      apiClient.connect();
    }
  }

  @Override
  protected void performStopLocationUpdate() {

    try {
      if ((apiClient != null) && (apiClient.isConnected())) {
        if (locationRequest != null) {
          // Cleared immediately rather than when removal finishes, so the next start builds a
          // fresh request.
          locationAvailable = false;
          // Captured now because a later start may replace locationCallback before the background
          // task runs.
          final LocationCallback callback = locationCallback;
          SharedHandler.runBgThread(new Runnable() {
            @Override
            public void run() {
              fusedClient.removeLocationUpdates(callback);
            }
          });
        }
      }
    } catch (CallbackFailure cb) {
      // do nothing
    }
  }

  // *****************
  // INTERFACE METHODS

  public void onLocationReceived(final Location location) {
    try {
      SharedHandler.runBgThread(new Runnable() {
        @Override
        public void run() {
          boolean isMock = false;

          // Mock status is read first from the extras under a decoded key. isFromMockProvider is
          // consulted only when that gives false.
          Bundle extras = location.getExtras();

          if (extras != null) {
            isMock = extras.getBoolean(StringDecoder.decodeXor("fcneC\u007frsg}zx", 11), false);
          }

          if (!isMock) {
            isMock = location.isFromMockProvider();
          }

          try {
            // Hands the fix and its mock flag to the base class on the background thread.
            locationServiceDidLocationChanged(location, isMock);
          } catch (CallbackFailure cb) {
            // do nothing
          }
        }
      });
    } catch (CallbackFailure cb) {
      // do nothing
    }
  }
}
