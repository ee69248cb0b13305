// Stand-in for HERE SDK com.here.sdk.routing.CalculateRouteCallback (not served by any registry
// here).
package com.here.sdk.routing;

import java.util.List;

/** Told the routes found (error null) or the error (routes null). */
public interface CalculateRouteCallback {
    void onRouteCalculated(RoutingError routingError, List<Route> routes);
}
