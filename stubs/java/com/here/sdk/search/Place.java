// Stand-in for HERE SDK com.here.sdk.search.Place (not served by any registry here).
package com.here.sdk.search;

import com.here.sdk.core.GeoCoordinates;

/** A search result: id, title, address, position, details and its distance from the search centre. */
public final class Place {
    private final String id;
    private final String title;
    private final Address address;
    private final GeoCoordinates geoCoordinates;
    private final Details details;
    private final Integer distanceInMeters;

    Place(String id, String title, Address address, GeoCoordinates geoCoordinates, Details details,
          Integer distanceInMeters) {
        this.id = id;
        this.title = title;
        this.address = address;
        this.geoCoordinates = geoCoordinates;
        this.details = details;
        this.distanceInMeters = distanceInMeters;
    }

    /** A copy of this place with its distance from the given centre, in whole meters. */
    Place measuredFrom(GeoCoordinates centre) {
        Integer distance = centre == null || geoCoordinates == null ? null
                : (int) Math.round(centre.distanceTo(geoCoordinates));
        return new Place(id, title, address, geoCoordinates, details, distance);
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
