// Stand-in for the HERE SDK place contact type (not served by any registry here).
package com.here.sdk.search;

import java.util.List;

public final class Contact {
    private final List<Phone> landlinePhones;

    Contact(List<Phone> landlinePhones) {
        this.landlinePhones = landlinePhones;
    }

    public List<Phone> getLandlinePhones() {
        return landlinePhones;
    }
}
