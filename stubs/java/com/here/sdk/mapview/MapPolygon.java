// Stand-in for HERE SDK com.here.sdk.mapview.MapPolygon (not served by any registry here).
package com.here.sdk.mapview;

import com.here.sdk.core.Color;
import com.here.sdk.core.GeoPolygon;

/** A filled polygon shown on the map. */
public final class MapPolygon {
    private final GeoPolygon geometry;
    private final Color fillColor;

    public MapPolygon(GeoPolygon geometry, Color fillColor) {
        this.geometry = geometry;
        this.fillColor = fillColor;
    }

    public GeoPolygon getGeometry() {
        return geometry;
    }

    public Color getFillColor() {
        return fillColor;
    }
}
