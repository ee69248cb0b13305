// Stand-in for HERE SDK com.here.sdk.search.Suggestion (not served by any registry here).
package com.here.sdk.search;

/** An autosuggest entry; its place may be null for query-only suggestions. */
public final class Suggestion {
    private final String title;
    private final Place place;

    Suggestion(String title, Place place) {
        this.title = title;
        this.place = place;
    }

    public String getTitle() {
        return title;
    }

    public Place getPlace() {
        return place;
    }
}
