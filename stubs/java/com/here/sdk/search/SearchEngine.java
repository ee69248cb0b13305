// Stand-in for HERE SDK com.here.sdk.search.SearchEngine (not served by any registry here).
// Answers from the small local list in StandInPlaces instead of the HERE service:
//  - search(GeoCoordinates): the nearest places, nearest first;
//  - search(TextQuery) / suggest: places whose title, address or one of whose categories contains
//    the query text (case-insensitive), nearest to the query centre first; search reports NO_RESULTS_FOUND
//    when none match, suggest an empty list;
//  - search(PlaceIdQuery): the place with that id, or NO_RESULTS_FOUND.
// Each result carries its great-circle distance from the centre given. As with the HERE engine,
// the answer comes later, on the main thread: each callback is posted to the main looper after
// ANSWER_DELAY_MS, the time the online service takes to answer.
package com.here.sdk.search;

import android.os.Handler;
import android.os.Looper;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.LanguageCode;
import com.here.sdk.core.errors.InstantiationErrorException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public final class SearchEngine {
    private static final int DEFAULT_MAX_ITEMS = 20;
    /** How long an answer takes, as a round trip to the online service would. */
    public static final long ANSWER_DELAY_MS = 100;
    private static final AtomicLong REQUESTS = new AtomicLong();

    public SearchEngine() throws InstantiationErrorException {
    }

    public void search(GeoCoordinates coordinates, SearchOptions options, SearchCallback callback) {
        List<Place> found = nearest(StandInPlaces.ALL, coordinates, options);
        answer(() -> callback.onSearchCompleted(null, found));
    }

    public void search(TextQuery query, SearchOptions options, SearchCallback callback) {
        List<Place> found = nearest(matching(query.query), centreOf(query), options);
        if (found.isEmpty()) {
            answer(() -> callback.onSearchCompleted(SearchError.NO_RESULTS_FOUND, null));
        } else {
            answer(() -> callback.onSearchCompleted(null, found));
        }
    }

    public void suggest(TextQuery query, SearchOptions options, SuggestCallback callback) {
        List<Suggestion> suggestions = new ArrayList<>();
        for (Place place : nearest(matching(query.query), centreOf(query), options)) {
            suggestions.add(new Suggestion(place.getTitle(), place));
        }
        answer(() -> callback.onSuggestCompleted(null, suggestions));
    }

    public void search(PlaceIdQuery query, LanguageCode languageCode, PlaceIdSearchCallbackExtended callback) {
        ResponseDetails details = new ResponseDetails("stub-" + REQUESTS.incrementAndGet());
        for (Place place : StandInPlaces.ALL) {
            if (place.getId().equals(query.id)) {
                answer(() -> callback.onPlaceIdSearchExtendedCompleted(null, place, details));
                return;
            }
        }
        answer(() -> callback.onPlaceIdSearchExtendedCompleted(SearchError.NO_RESULTS_FOUND, null, details));
    }

    /** Delivers an answer on the main thread a round trip later, as the HERE engine does. */
    private static void answer(Runnable callback) {
        new Handler(Looper.getMainLooper()).postDelayed(callback, ANSWER_DELAY_MS);
    }

    private static GeoCoordinates centreOf(TextQuery query) {
        return query.area == null ? null : query.area.areaCenter;
    }

    private static List<Place> matching(String text) {
        String needle = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        List<Place> result = new ArrayList<>();
        if (needle.isEmpty()) {
            return result;
        }
        for (Place place : StandInPlaces.ALL) {
            if (place.getTitle().toLowerCase(Locale.ROOT).contains(needle)
                    || place.getAddress().getAddressText().toLowerCase(Locale.ROOT).contains(needle)
                    || place.categories.stream().anyMatch(c -> c.toLowerCase(Locale.ROOT).contains(needle))) {
                result.add(place);
            }
        }
        return result;
    }

    /** The places measured from the centre, nearest first, at most options.maxItems of them. */
    private static List<Place> nearest(List<Place> places, GeoCoordinates centre, SearchOptions options) {
        List<Place> measured = new ArrayList<>();
        for (Place place : places) {
            measured.add(place.measuredFrom(centre));
        }
        if (centre != null) {
            measured.sort(Comparator.comparingInt(Place::getDistanceInMeters));
        }
        int max = options == null || options.maxItems == null ? DEFAULT_MAX_ITEMS : options.maxItems;
        return new ArrayList<>(measured.subList(0, Math.max(0, Math.min(max, measured.size()))));
    }
}
