/*
 * Declares the four callbacks a location handler uses to report a reset, a pending update, a fix
 * as latitude, longitude and altitude strings, or an error.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.location;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;

/**
 * Receives LocationServiceHandler's results on the UI thread.
 */
public interface LocationServiceHandlerListener {

    void locationServiceHandlerDidResetLocation();

    void locationServiceHandlerWaitLocationUpdate();

    void locationServiceHandlerDidReceiveLocation(String latitude, String longitude, String altitude);

    void locationServiceHandlerDidReceiveError(SSError error, boolean waitForUpdate);
}
