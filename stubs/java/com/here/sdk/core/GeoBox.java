// Stand-in for HERE SDK com.here.sdk.core.GeoBox (not served by any registry here).
package com.here.sdk.core;

/** A latitude/longitude rectangle given by its south-west and north-east corners. */
public final class GeoBox {
    private static final double METERS_PER_DEGREE_LATITUDE = 111320.0;

    public GeoCoordinates southWestCorner;
    public GeoCoordinates northEastCorner;

    public GeoBox(GeoCoordinates southWestCorner, GeoCoordinates northEastCorner) {
        this.southWestCorner = southWestCorner;
        this.northEastCorner = northEastCorner;
    }

    /** The box grown by the given distances in meters on each side. */
    public GeoBox expandedBy(double topMeters, double rightMeters, double bottomMeters, double leftMeters) {
        double centerLat = Math.toRadians((southWestCorner.latitude + northEastCorner.latitude) / 2);
        double metersPerDegreeLongitude = Math.max(1e-6, METERS_PER_DEGREE_LATITUDE * Math.cos(centerLat));
        GeoCoordinates sw = new GeoCoordinates(
                Math.max(-90, southWestCorner.latitude - bottomMeters / METERS_PER_DEGREE_LATITUDE),
                southWestCorner.longitude - leftMeters / metersPerDegreeLongitude);
        GeoCoordinates ne = new GeoCoordinates(
                Math.min(90, northEastCorner.latitude + topMeters / METERS_PER_DEGREE_LATITUDE),
                northEastCorner.longitude + rightMeters / metersPerDegreeLongitude);
        return new GeoBox(sw, ne);
    }

    /** The centre of the box. */
    public GeoCoordinates getCenter() {
        return new GeoCoordinates((southWestCorner.latitude + northEastCorner.latitude) / 2,
                (southWestCorner.longitude + northEastCorner.longitude) / 2);
    }
}
