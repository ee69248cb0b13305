// Stand-in for the HERE SDK phone contact type (not served by any registry here).
package com.here.sdk.search;

public final class Phone {
    private final String phoneNumber;

    Phone(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
