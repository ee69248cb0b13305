// Stand-in for HERE SDK com.here.sdk.search.Address (not served by any registry here).
package com.here.sdk.search;

/** A postal address; addressText is the whole address on one line. */
public final class Address {
    private final String addressText;
    private final String street;
    private final String postalCode;
    private final String city;
    private final String state;
    private final String country;
    private final String countryCode;

    Address(String street, String postalCode, String city, String state, String country, String countryCode) {
        this.street = street;
        this.postalCode = postalCode;
        this.city = city;
        this.state = state;
        this.country = country;
        this.countryCode = countryCode;
        this.addressText = street + ", " + postalCode + " " + city + ", " + country;
    }

    public String getAddressText() {
        return addressText;
    }

    public String getStreet() {
        return street;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    /** ISO 3166-1 alpha-3 code. */
    public String getCountryCode() {
        return countryCode;
    }
}
