// Stand-in for HERE SDK com.here.sdk.search.PlaceIdSearchCallbackExtended (not served by any
// registry here).
package com.here.sdk.search;

/** Told the place found by id (error null) or the error (place null). */
public interface PlaceIdSearchCallbackExtended {
    void onPlaceIdSearchExtendedCompleted(SearchError searchError, Place place, ResponseDetails responseDetails);
}
