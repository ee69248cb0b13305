// Stand-in for HERE SDK com.here.sdk.mapview.MapMarker (not served by any registry here).
package com.here.sdk.mapview;

import com.here.sdk.core.Anchor2D;
import com.here.sdk.core.GeoCoordinates;

/** An image placed at a coordinate; a higher draw order is drawn (and picked) on top. */
public final class MapMarker {
    private GeoCoordinates coordinates;
    private final MapImage image;
    private final Anchor2D anchor;
    private int drawOrder;

    public MapMarker(GeoCoordinates coordinates, MapImage image) {
        this(coordinates, image, new Anchor2D(0.5, 0.5));
    }

    public MapMarker(GeoCoordinates coordinates, MapImage image, Anchor2D anchor) {
        this.coordinates = coordinates;
        this.image = image;
        this.anchor = anchor;
    }

    public GeoCoordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(GeoCoordinates coordinates) {
        this.coordinates = coordinates;
    }

    public MapImage getImage() {
        return image;
    }

    public Anchor2D getAnchor() {
        return anchor;
    }

    public int getDrawOrder() {
        return drawOrder;
    }

    public void setDrawOrder(int drawOrder) {
        this.drawOrder = drawOrder;
    }
}
