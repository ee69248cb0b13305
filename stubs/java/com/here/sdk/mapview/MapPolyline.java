// Stand-in for HERE SDK com.here.sdk.mapview.MapPolyline (not served by any registry here).
package com.here.sdk.mapview;

import com.here.sdk.core.Color;
import com.here.sdk.core.GeoPolyline;

/** A line shown on the map, with how it is drawn. */
public final class MapPolyline {
    /** How a polyline is drawn. */
    public abstract static class Representation {
        Representation() {
        }
    }

    /** A solid line of one width, colour and cap style. */
    public static final class SolidRepresentation extends Representation {
        public final MapMeasureDependentRenderSize lineWidth;
        public final Color lineColor;
        public final LineCap capShape;

        public SolidRepresentation(MapMeasureDependentRenderSize lineWidth, Color lineColor, LineCap capShape) {
            this.lineWidth = lineWidth;
            this.lineColor = lineColor;
            this.capShape = capShape;
        }
    }

    private final GeoPolyline geometry;
    private final Representation representation;

    public MapPolyline(GeoPolyline geometry, Representation representation) {
        this.geometry = geometry;
        this.representation = representation;
    }

    public GeoPolyline getGeometry() {
        return geometry;
    }

    public Representation getRepresentation() {
        return representation;
    }
}
