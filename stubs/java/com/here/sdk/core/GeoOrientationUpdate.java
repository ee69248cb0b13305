// Stand-in for HERE SDK com.here.sdk.core.GeoOrientationUpdate (not served by any registry here).
package com.here.sdk.core;

/** Bearing and tilt in degrees to apply to the camera; null keeps the current value. */
public final class GeoOrientationUpdate {
    public Double bearing;
    public Double tilt;

    public GeoOrientationUpdate(Double bearing, Double tilt) {
        this.bearing = bearing;
        this.tilt = tilt;
    }
}
