// Stand-in for HERE SDK com.here.sdk.routing.CarOptions (not served by any registry here).
package com.here.sdk.routing;

/** Options for a car route. */
public final class CarOptions {
    public RouteOptions routeOptions = new RouteOptions();
}
