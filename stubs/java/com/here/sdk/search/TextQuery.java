// Stand-in for HERE SDK com.here.sdk.search.TextQuery (not served by any registry here).
package com.here.sdk.search;

import com.here.sdk.core.GeoCoordinates;

/** A free-text query searched around an area centre. */
public final class TextQuery {
    /** The area a text query is searched in, given by its centre. */
    public static final class Area {
        public final GeoCoordinates areaCenter;

        public Area(GeoCoordinates areaCenter) {
            this.areaCenter = areaCenter;
        }
    }

    public final String query;
    public final Area area;

    public TextQuery(String query, Area area) {
        this.query = query;
        this.area = area;
    }
}
