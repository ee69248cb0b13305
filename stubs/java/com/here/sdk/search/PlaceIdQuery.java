// Stand-in for HERE SDK com.here.sdk.search.PlaceIdQuery (not served by any registry here).
package com.here.sdk.search;

/** A lookup of one place by its id. */
public final class PlaceIdQuery {
    public final String id;

    public PlaceIdQuery(String id) {
        this.id = id;
    }
}
