// Stand-in for HERE SDK com.here.sdk.mapview.MapPickResult (not served by any registry here).
package com.here.sdk.mapview;

/** What a MapView.pick found. */
public final class MapPickResult {
    private final PickMapItemsResult mapItems;

    MapPickResult(PickMapItemsResult mapItems) {
        this.mapItems = mapItems;
    }

    public PickMapItemsResult getMapItems() {
        return mapItems;
    }
}
