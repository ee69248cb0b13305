// Stand-in for HERE SDK com.here.sdk.core.GeoPolygon (not served by any registry here).
package com.here.sdk.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A closed shape given by its vertices. */
public final class GeoPolygon {
    /** Number of vertices used to approximate a circle. */
    private static final int CIRCLE_VERTICES = 72;
    private static final double EARTH_RADIUS_METERS = 6371008.8;

    private final List<GeoCoordinates> vertices;

    public GeoPolygon(List<GeoCoordinates> vertices) {
        this.vertices = Collections.unmodifiableList(new ArrayList<>(vertices));
    }

    /** Approximates the circle by points at its radius, spaced evenly by bearing. */
    public GeoPolygon(GeoCircle circle) {
        List<GeoCoordinates> points = new ArrayList<>(CIRCLE_VERTICES);
        double lat1 = Math.toRadians(circle.center.latitude);
        double lng1 = Math.toRadians(circle.center.longitude);
        double angular = circle.radiusInMeters / EARTH_RADIUS_METERS;
        for (int i = 0; i < CIRCLE_VERTICES; i++) {
            double bearing = 2 * Math.PI * i / CIRCLE_VERTICES;
            double lat2 = Math.asin(Math.sin(lat1) * Math.cos(angular)
                    + Math.cos(lat1) * Math.sin(angular) * Math.cos(bearing));
            double lng2 = lng1 + Math.atan2(Math.sin(bearing) * Math.sin(angular) * Math.cos(lat1),
                    Math.cos(angular) - Math.sin(lat1) * Math.sin(lat2));
            points.add(new GeoCoordinates(Math.toDegrees(lat2), Math.toDegrees(lng2)));
        }
        this.vertices = Collections.unmodifiableList(points);
    }

    public List<GeoCoordinates> getVertices() {
        return vertices;
    }
}
