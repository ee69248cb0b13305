// Stand-in for HERE SDK com.here.sdk.search.SearchError (not served by any registry here).
package com.here.sdk.search;

public enum SearchError {
    NO_RESULTS_FOUND
}
