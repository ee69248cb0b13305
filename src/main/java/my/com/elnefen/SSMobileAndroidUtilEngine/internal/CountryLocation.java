/*
 * Provides nine fixed Location objects, one per country, each tagged with a numeric country code
 * and built once in the static initializer. Named getters return single entries, and getAll
 * returns an array of all nine, which LocationUpdater scans to map a code to its location. Every
 * entry has zero altitude and the same provider name.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.location.Location;

final class CountryLocation extends Location {

    private static CountryLocation india;
    private static CountryLocation indonesia;
    private static CountryLocation malaysia;
    private static CountryLocation japan;
    private static CountryLocation philippines;
    private static CountryLocation singapore;
    private static CountryLocation taiwan;
    private static CountryLocation vietnam;
    private static CountryLocation cambodia;

    private static CountryLocation[] all;

    static {
        try {
            // numeric country code (ISO 3166-1), longitude, latitude, altitude
            india = new CountryLocation(356, 78.9629, 20.5937, 0);
            indonesia = new CountryLocation(360, 106.6530887634168, -6.224385451990226, 0);
            malaysia = new CountryLocation(458, 101.69906, 3.14714350, 0);
            japan = new CountryLocation(392, 139.839478, 35.652832, 0);
            philippines = new CountryLocation(608, 121.535736, 14.642213, 0);
            singapore = new CountryLocation(702, 103.832112, 1.306034, 0);
            taiwan = new CountryLocation(158, 121.518199, 24.992427, 0);
            vietnam = new CountryLocation(704, 105.850000, 21.033300, 0);
            cambodia = new CountryLocation(116, 104.888535, 11.562108, 0);
  
            // getAll hands out this same array object, so a caller that writes into it changes
            // what later callers see. The order has no effect on lookup by code, because each code
            // appears once.
            all = new CountryLocation[] {
               indonesia,
               malaysia, 
               philippines, 
               singapore, 
               taiwan, 
               vietnam, 
               japan, 
               india, 
               cambodia
            };
            
        } catch (SecurePrefsStateException e) {
        }
    }

    private int countryCode;

    /**
     * The constructor is private, so the nine static entries are the only instances. Arguments
     * come longitude first, then latitude; Malaysia, for example, passes 101.69906 and then
     * 3.14714350.
     */
    private CountryLocation(int countryCode, double longitude, double latitude, double altitude) {
        super(StringDecoder.decodeXor("", 118/* 'v' */));

        setLongitude(longitude);
        setLatitude(latitude);
        setAltitude(altitude);
        
        this.countryCode = countryCode;
    }

    static final CountryLocation getIndia() {
        return india;
    }

    static final CountryLocation getIndonesia() {
        return indonesia;
    }

    static final CountryLocation getMalaysia() {
        return malaysia;
    }

    static final CountryLocation getPhilippines() {
        return philippines;
    }

    static final CountryLocation getJapan() {
        return japan;
    }
    static final CountryLocation getSingapore() {
        return singapore;
    }

    static final CountryLocation getTaiwan() {
        return taiwan;
    }

    static final CountryLocation getVietnam() {
        return vietnam;
    }

    static final CountryLocation getCambodia() {
        return cambodia;
    }

    static final CountryLocation[] getAll() {
        return all;
    }

    /**
     * Returns the numeric code passed at construction, for example 458 for the Malaysia entry.
     */
    public int getCountryCode() {
        return countryCode;
    }
}
