// Stand-in for HERE SDK com.here.sdk.mapview.MapCamera (not served by any registry here).
// The camera looks straight down on a flat (equirectangular) map around its target; the scale is
// kept in meters per view pixel.
package com.here.sdk.mapview;

import com.here.sdk.core.GeoBox;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoOrientationUpdate;
import com.here.sdk.core.Point2D;
import com.here.sdk.core.Rectangle2D;
import com.here.sdk.core.Size2D;

public final class MapCamera {
    static final double METERS_PER_DEGREE_LATITUDE = 111320.0;
    private static final double DEFAULT_METERS_PER_PIXEL = 10.0;
    private static final double MIN_METERS_PER_PIXEL = 0.05;

    /** Where the camera looks. */
    public static final class State {
        public final GeoCoordinates targetCoordinates;
        public final double metersPerPixel;
        public final double bearing;
        public final double tilt;

        State(GeoCoordinates targetCoordinates, double metersPerPixel, double bearing, double tilt) {
            this.targetCoordinates = targetCoordinates;
            this.metersPerPixel = metersPerPixel;
            this.bearing = bearing;
            this.tilt = tilt;
        }
    }

    private final MapView mapView;
    private GeoCoordinates target = new GeoCoordinates(0, 0);
    private double metersPerPixel = DEFAULT_METERS_PER_PIXEL;
    private double bearing;
    private double tilt;

    MapCamera(MapView mapView) {
        this.mapView = mapView;
    }

    public State getState() {
        return new State(target, metersPerPixel, bearing, tilt);
    }

    /** Centres the view on the point, keeping the scale. */
    public void lookAt(GeoCoordinates target) {
        this.target = target;
        mapView.requestLayout();
    }

    /** Centres the view on the point from the given distance: the view's height spans that many meters. */
    public void lookAt(GeoCoordinates target, double distanceInMeters) {
        if (distanceInMeters > 0 && mapView.getHeight() > 0) {
            metersPerPixel = Math.max(MIN_METERS_PER_PIXEL, distanceInMeters / mapView.getHeight());
        }
        lookAt(target);
    }

    /** Fits the box into the whole view. */
    public void lookAt(GeoBox box, GeoOrientationUpdate orientation) {
        lookAt(box, orientation, new Rectangle2D(new Point2D(0, 0),
                new Size2D(mapView.getWidth(), mapView.getHeight())));
    }

    /** Fits the box into the given view rectangle, its centre at the rectangle's centre. */
    public void lookAt(GeoBox box, GeoOrientationUpdate orientation, Rectangle2D viewRectangle) {
        if (orientation != null) {
            if (orientation.bearing != null) bearing = orientation.bearing;
            if (orientation.tilt != null) tilt = orientation.tilt;
        }
        GeoCoordinates center = box.getCenter();
        double lngScale = METERS_PER_DEGREE_LATITUDE * Math.cos(Math.toRadians(center.latitude));
        double boxWidth = Math.abs(box.northEastCorner.longitude - box.southWestCorner.longitude) * lngScale;
        double boxHeight = Math.abs(box.northEastCorner.latitude - box.southWestCorner.latitude)
                * METERS_PER_DEGREE_LATITUDE;
        double rectWidth = viewRectangle.size.width;
        double rectHeight = viewRectangle.size.height;
        if (rectWidth > 0 && rectHeight > 0 && (boxWidth > 0 || boxHeight > 0)) {
            metersPerPixel = Math.max(MIN_METERS_PER_PIXEL,
                    Math.max(boxWidth / rectWidth, boxHeight / rectHeight));
        }
        // Shift the target so that the box centre lands on the rectangle centre.
        double dx = viewRectangle.origin.x + rectWidth / 2 - mapView.getWidth() / 2.0;
        double dy = viewRectangle.origin.y + rectHeight / 2 - mapView.getHeight() / 2.0;
        double targetLat = center.latitude + dy * metersPerPixel / METERS_PER_DEGREE_LATITUDE;
        double targetLng = center.longitude - (lngScale > 0 ? dx * metersPerPixel / lngScale : 0);
        target = new GeoCoordinates(targetLat, targetLng);
        mapView.requestLayout();
    }

    /** Where the coordinate falls in view pixels under the current camera. */
    Point2D toViewCoordinates(GeoCoordinates coordinates) {
        double lngScale = METERS_PER_DEGREE_LATITUDE * Math.cos(Math.toRadians(target.latitude));
        double x = mapView.getWidth() / 2.0
                + (coordinates.longitude - target.longitude) * lngScale / metersPerPixel;
        double y = mapView.getHeight() / 2.0
                - (coordinates.latitude - target.latitude) * METERS_PER_DEGREE_LATITUDE / metersPerPixel;
        return new Point2D(x, y);
    }
}
