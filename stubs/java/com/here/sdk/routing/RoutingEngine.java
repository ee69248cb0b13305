// Stand-in for HERE SDK com.here.sdk.routing.RoutingEngine (not served by any registry here).
// No road network: the route runs straight from waypoint to waypoint. Its length is the sum of
// the great-circle distances between them and its duration that length at a fixed average speed.
// One route is returned (no alternatives are made up). The callback runs synchronously, on the
// calling thread.
package com.here.sdk.routing;

import com.here.sdk.core.GeoBox;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoPolyline;
import com.here.sdk.core.errors.InstantiationErrorException;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RoutingEngine {
    /** Average car speed used for the duration: 40 km/h. */
    public static final double AVERAGE_SPEED_METERS_PER_SECOND = 40_000.0 / 3600.0;

    public RoutingEngine() throws InstantiationErrorException {
    }

    public void calculateRoute(List<Waypoint> waypoints, CarOptions carOptions, CalculateRouteCallback callback) {
        List<GeoCoordinates> points = new ArrayList<>();
        if (waypoints != null) {
            for (Waypoint waypoint : waypoints) {
                if (waypoint == null || waypoint.coordinates == null) {
                    callback.onRouteCalculated(RoutingError.INVALID_PARAMETER, null);
                    return;
                }
                points.add(waypoint.coordinates);
            }
        }
        if (points.size() < 2) {
            callback.onRouteCalculated(RoutingError.INVALID_PARAMETER, null);
            return;
        }
        double length = 0;
        double minLat = 90, minLng = 180, maxLat = -90, maxLng = -180;
        for (int i = 0; i < points.size(); i++) {
            GeoCoordinates p = points.get(i);
            if (i > 0) {
                length += points.get(i - 1).distanceTo(p);
            }
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        GeoBox box = new GeoBox(new GeoCoordinates(minLat, minLng), new GeoCoordinates(maxLat, maxLng));
        Route route = new Route(new GeoPolyline(points), box, (int) Math.round(length),
                Duration.ofSeconds(Math.round(length / AVERAGE_SPEED_METERS_PER_SECOND)));
        List<Route> routes = new ArrayList<>(Collections.singletonList(route));
        callback.onRouteCalculated(null, routes);
    }
}
