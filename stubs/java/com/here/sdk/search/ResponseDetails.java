// Stand-in for HERE SDK com.here.sdk.search.ResponseDetails (not served by any registry here).
package com.here.sdk.search;

/** Details of a search response: the id of the request it answers. */
public final class ResponseDetails {
    private final String requestId;

    ResponseDetails(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
