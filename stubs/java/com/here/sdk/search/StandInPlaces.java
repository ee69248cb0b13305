// Part of the HERE SDK stand-in (com.here.sdk.search, not served by any registry here): the
// small place list SearchEngine answers from, a dozen landmarks and two fuel stations in and around
// Kuala Lumpur, each with the categories a search text matches (the map's category buttons search
// by their labels: gas station, parking lot, hotel, food, scenic spot).
// Positions are approximate; the phone numbers are placeholders.
package com.here.sdk.search;

import com.here.sdk.core.GeoCoordinates;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Builds the fixed, unmodifiable list of fourteen places from which this stub's SearchEngine
 * answers every query, whereas the HERE SDK SearchEngine asks its online service. Each place is
 * given the country code MYS, one contact only when a phone number is given, no distance until
 * SearchEngine measures it, and categories that a text search matches.
 */
final class StandInPlaces {
    private static final String KL = "Kuala Lumpur";
    private static final String KL_STATE = "Wilayah Persekutuan Kuala Lumpur";

    static final List<Place> ALL = Collections.unmodifiableList(build());

    private StandInPlaces() {
    }

    private static List<Place> build() {
        List<Place> list = new ArrayList<>();
        list.add(place("here:stub:01", "Petronas Twin Towers", "Jalan Ampang", "50088", KL, KL_STATE, 3.1579, 101.7116, "+60 3-0000 0001", "Scenic spot", "Landmark"));
        list.add(place("here:stub:02", "Suria KLCC", "Jalan Ampang", "50088", KL, KL_STATE, 3.1586, 101.7122, null, "Shopping mall", "Food", "Parking lot"));
        list.add(place("here:stub:03", "Menara Kuala Lumpur", "Jalan Puncak", "50250", KL, KL_STATE, 3.1528, 101.7038, "+60 3-0000 0003", "Scenic spot", "Landmark"));
        list.add(place("here:stub:04", "Pavilion Kuala Lumpur", "Jalan Bukit Bintang", "55100", KL, KL_STATE, 3.1490, 101.7134, null, "Shopping mall", "Food", "Parking lot"));
        list.add(place("here:stub:05", "Berjaya Times Square", "Jalan Imbi", "55100", KL, KL_STATE, 3.1422, 101.7106, null, "Shopping mall", "Hotel", "Parking lot"));
        list.add(place("here:stub:06", "Merdeka Square", "Jalan Raja", "50050", KL, KL_STATE, 3.1478, 101.6934, null, "Scenic spot", "Landmark"));
        list.add(place("here:stub:07", "Central Market", "Jalan Hang Kasturi", "50050", KL, KL_STATE, 3.1456, 101.6955, null, "Market", "Food"));
        list.add(place("here:stub:08", "National Mosque of Malaysia", "Jalan Perdana", "50480", KL, KL_STATE, 3.1418, 101.6918, null, "Place of worship", "Scenic spot"));
        list.add(place("here:stub:09", "Perdana Botanical Garden", "Jalan Kebun Bunga", "50480", KL, KL_STATE, 3.1432, 101.6846, null, "Park", "Scenic spot"));
        list.add(place("here:stub:10", "KL Sentral Station", "Jalan Stesen Sentral", "50470", KL, KL_STATE, 3.1340, 101.6865, "+60 3-0000 0010", "Train station", "Parking lot"));
        list.add(place("here:stub:11", "Mid Valley Megamall", "Lingkaran Syed Putra", "59200", KL, KL_STATE, 3.1177, 101.6776, null, "Shopping mall", "Food", "Parking lot"));
        list.add(place("here:stub:12", "Batu Caves", "Jalan Batu Caves", "68100", "Batu Caves", "Selangor", 3.2379, 101.6840, null, "Scenic spot", "Place of worship"));
        list.add(place("here:stub:13", "Petron Jalan Tun Razak", "Jalan Tun Razak", "50400", KL, KL_STATE, 3.1617, 101.7198, null, "Gas station"));
        list.add(place("here:stub:14", "Shell Jalan Maarof", "Jalan Maarof", "59000", KL, KL_STATE, 3.1310, 101.6710, null, "Gas station"));
        return list;
    }

    private static Place place(String id, String title, String street, String postalCode, String city,
                               String state, double lat, double lng, String phone, String... categories) {
        List<Contact> contacts = new ArrayList<>();
        if (phone != null) {
            List<Phone> phones = new ArrayList<>();
            phones.add(new Phone(phone));
            contacts.add(new Contact(phones));
        }
        Address address = new Address(street, postalCode, city, state, "Malaysia", "MYS");
        return new Place(id, title, address, new GeoCoordinates(lat, lng), new Details(contacts), null, Arrays.asList(categories));
    }
}
