// Stand-in for HERE SDK com.here.sdk.core.GeoCircle (not served by any registry here).
package com.here.sdk.core;

/** A circle on the earth: a centre and a radius in meters. */
public final class GeoCircle {
    public GeoCoordinates center;
    public double radiusInMeters;

    public GeoCircle(GeoCoordinates center, double radiusInMeters) {
        this.center = center;
        this.radiusInMeters = radiusInMeters;
    }
}
