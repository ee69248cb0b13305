// Stand-in for HERE SDK com.here.sdk.routing.RoutingError (not served by any registry here).
package com.here.sdk.routing;

/** Why no route was calculated. */
public enum RoutingError {
    /** Fewer than two waypoints, or a waypoint without coordinates. */
    INVALID_PARAMETER
}
