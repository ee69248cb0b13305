// Stand-in for HERE SDK com.here.sdk.search.Place (not served by any registry here).
package com.here.sdk.search;

import com.here.sdk.core.GeoCoordinates;

import java.util.List;

/**
 * A search result: id, title, address, position, details and its distance from the search centre;
 * its category names are what a text search matches besides title and address.
 */
public final class Place {
    private final String id;
    private final String title;
    private final Address address;
    private final GeoCoordinates geoCoordinates;
    private final Details details;
    private final Integer distanceInMeters;
    final List<String> categories;

    Place(String id, String title, Address address, GeoCoordinates geoCoordinates, Details details,
          Integer distanceInMeters, List<String> categories) {
        this.id = id;
        this.title = title;
        this.address = address;
        this.geoCoordinates = geoCoordinates;
        this.details = details;
        this.distanceInMeters = distanceInMeters;
        this.categories = categories;
    }

    /** A copy of this place with its distance from the given centre, in whole meters. */
    Place measuredFrom(GeoCoordinates centre) {
        Integer distance = centre == null || geoCoordinates == null ? null
                : (int) Math.round(centre.distanceTo(geoCoordinates));
        return new Place(id, title, address, geoCoordinates, details, distance, categories);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Address getAddress() {
        return address;
    }

    /** The place's position, or null when it has none. */
    public GeoCoordinates getGeoCoordinates() {
        return geoCoordinates;
    }

    public Details getDetails() {
        return details;
    }

    /** Distance from the search centre in meters, or null when the search had no centre. */
    public Integer getDistanceInMeters() {
        return distanceInMeters;
    }
}
