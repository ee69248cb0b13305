// Stand-in for HERE SDK com.here.sdk.search.SuggestCallback (not served by any registry here).
package com.here.sdk.search;

import java.util.List;

/** Told the suggestions found (possibly none) or the error. */
public interface SuggestCallback {
    void onSuggestCompleted(SearchError searchError, List<Suggestion> suggestions);
}
