// Stand-in for HERE SDK com.here.sdk.search.SearchOptions (not served by any registry here).
package com.here.sdk.search;

import com.here.sdk.core.LanguageCode;

/** Result language and the most results to return (null: 20). */
public final class SearchOptions {
    public LanguageCode languageCode;
    public Integer maxItems;
}
