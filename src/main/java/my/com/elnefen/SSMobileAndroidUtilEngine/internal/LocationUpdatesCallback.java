/*
 * Receives the fused location callbacks registered by LocationUpdatesStarter and feeds them to the
 * starter's service. Any availability report marks updates as flowing, and one that reports no
 * location also sends an error code. Each result passes its last location to onLocationReceived.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class LocationUpdatesCallback extends LocationCallback {

    // *****************
    // INTERNAL OBJECTS

    final LocationUpdatesStarter starter;

    // ****
    // INIT

    LocationUpdatesCallback(LocationUpdatesStarter starter) {
      this.starter = starter;
    }

    /** function to handle location availability */
    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
      // Set even when location is unavailable, so a later start only waits instead of requesting
      // updates again.
      starter.service.locationAvailable = true;

      if (!locationAvailability.isLocationAvailable()) {
        try {
          FusedLocationService.reportLocationError(starter.service, StringDecoder.decodeXor("cbii", 122), null);
        } catch (CallbackFailure cb) {
          // do nothing
        }
      }
    }

    /** function to handle updated location */
    @Override
    public void onLocationResult(LocationResult locationResult) {
      try {
        // Only the most recent fix in a batch is forwarded, and earlier fixes in the same result
        // are dropped.
        starter.service.onLocationReceived(locationResult.getLastLocation());
      } catch (ResultFailure ere) {
        // do nothing
      }
    }
  }
