// Stand-in for HERE SDK com.here.sdk.routing.Waypoint (not served by any registry here).
package com.here.sdk.routing;

import com.here.sdk.core.GeoCoordinates;

/** A point a route passes through. */
public final class Waypoint {
    public GeoCoordinates coordinates;

    public Waypoint(GeoCoordinates coordinates) {
        this.coordinates = coordinates;
    }
}
