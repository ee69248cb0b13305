// Stand-in for HERE SDK com.here.sdk.mapview.MapScene (not served by any registry here).
// Nothing is rendered: the scene keeps the scheme, features and map items it is given, so the
// code (and tests) can read them back.
package com.here.sdk.mapview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapScene {
    /** Told when loadScene is done: null on success. */
    public interface LoadSceneCallback {
        void onLoadScene(MapError mapError);
    }

    private final MapView mapView;
    private MapScheme mapScheme;
    private final List<MapMarker> mapMarkers = new ArrayList<>();
    private final List<MapPolyline> mapPolylines = new ArrayList<>();
    private final List<MapPolygon> mapPolygons = new ArrayList<>();
    private final Map<String, String> enabledFeatures = new LinkedHashMap<>();

    MapScene(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * Loads the scheme and calls back synchronously, on the calling thread: with null, or with
     * MapError.NOT_INITIALIZED when the view has already been destroyed.
     */
    public void loadScene(MapScheme mapScheme, LoadSceneCallback callback) {
        MapError error = mapView.isDestroyed() ? MapError.NOT_INITIALIZED : null;
        if (error == null) {
            this.mapScheme = mapScheme;
        }
        if (callback != null) {
            callback.onLoadScene(error);
        }
    }

    /** The scheme last loaded, or null before any load. */
    public MapScheme getMapScheme() {
        return mapScheme;
    }

    public void addMapMarker(MapMarker marker) {
        if (!mapMarkers.contains(marker)) {
            mapMarkers.add(marker);
            mapView.requestLayout();
        }
    }

    public void removeMapMarker(MapMarker marker) {
        mapMarkers.remove(marker);
    }

    public void removeMapMarkers(List<MapMarker> markers) {
        mapMarkers.removeAll(markers);
    }

    public void addMapPolyline(MapPolyline polyline) {
        if (!mapPolylines.contains(polyline)) {
            mapPolylines.add(polyline);
        }
    }

    public void removeMapPolyline(MapPolyline polyline) {
        mapPolylines.remove(polyline);
    }

    public void addMapPolygon(MapPolygon polygon) {
        if (!mapPolygons.contains(polygon)) {
            mapPolygons.add(polygon);
        }
    }

    public void removeMapPolygon(MapPolygon polygon) {
        mapPolygons.remove(polygon);
    }

    /** Turns on the named feature layers with the given modes (e.g. "traffic flow"). */
    public void enableFeatures(Map<String, String> features) {
        enabledFeatures.putAll(features);
    }

    public void disableFeatures(List<String> features) {
        for (String feature : features) {
            enabledFeatures.remove(feature);
        }
    }

    /** Markers in the order they were added. */
    public List<MapMarker> getMapMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(mapMarkers));
    }

    public List<MapPolyline> getMapPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(mapPolylines));
    }

    public List<MapPolygon> getMapPolygons() {
        return Collections.unmodifiableList(new ArrayList<>(mapPolygons));
    }

    /** Enabled feature layers and their modes. */
    public Map<String, String> getEnabledFeatures() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(enabledFeatures));
    }
}
