// Stand-in for HERE SDK com.here.sdk.core.GeoPolyline (not served by any registry here).
package com.here.sdk.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An open line through the given vertices. */
public final class GeoPolyline {
    private final List<GeoCoordinates> vertices;

    public GeoPolyline(List<GeoCoordinates> vertices) {
        this.vertices = Collections.unmodifiableList(new ArrayList<>(vertices));
    }

    public List<GeoCoordinates> getVertices() {
        return vertices;
    }
}
