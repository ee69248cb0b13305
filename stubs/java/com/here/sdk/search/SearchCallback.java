// Stand-in for HERE SDK com.here.sdk.search.SearchCallback (not served by any registry here).
package com.here.sdk.search;

import java.util.List;

/** Told the places found (error null) or the error (places null). */
public interface SearchCallback {
    void onSearchCompleted(SearchError searchError, List<Place> places);
}
