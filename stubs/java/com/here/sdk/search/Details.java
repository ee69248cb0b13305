// Stand-in for HERE SDK com.here.sdk.search.Details (not served by any registry here).
package com.here.sdk.search;

import java.util.List;

/** More about a place: its contacts. */
public final class Details {
    private final List<Contact> contacts;

    Details(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public List<Contact> getContacts() {
        return contacts;
    }
}
