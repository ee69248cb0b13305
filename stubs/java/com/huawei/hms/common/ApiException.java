// Stand-in for Huawei HMS com.huawei.hms.common.ApiException (not served by any registry here).
package com.huawei.hms.common;

/** An HMS call failed; the status code says why. */
public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
