// Stand-in for HERE SDK com.here.sdk.routing.Route (not served by any registry here).
package com.here.sdk.routing;

import com.here.sdk.core.GeoBox;
import com.here.sdk.core.GeoPolyline;

import java.time.Duration;

/** A calculated route: its line, bounding box, length and travel time. */
public final class Route {
    private final GeoPolyline geometry;
    private final GeoBox boundingBox;
    private final int lengthInMeters;
    private final Duration duration;

    Route(GeoPolyline geometry, GeoBox boundingBox, int lengthInMeters, Duration duration) {
        this.geometry = geometry;
        this.boundingBox = boundingBox;
        this.lengthInMeters = lengthInMeters;
        this.duration = duration;
    }

    public GeoPolyline getGeometry() {
        return geometry;
    }

    public GeoBox getBoundingBox() {
        return boundingBox;
    }

    public int getLengthInMeters() {
        return lengthInMeters;
    }

    public Duration getDuration() {
        return duration;
    }
}
