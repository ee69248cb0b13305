// Stand-in for HERE SDK com.here.sdk.mapview.PickMapItemsResult (not served by any registry here).
package com.here.sdk.mapview;

import java.util.List;

/** The markers found under a pick area, topmost first. */
public final class PickMapItemsResult {
    private final List<MapMarker> markers;

    PickMapItemsResult(List<MapMarker> markers) {
        this.markers = markers;
    }

    public List<MapMarker> getMarkers() {
        return markers;
    }
}
