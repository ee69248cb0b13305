// Stand-in for HERE SDK com.here.sdk.core.errors.InstantiationErrorException (not served by any
// registry here).
package com.here.sdk.core.errors;

/** Thrown when an SDK object cannot be made; error tells why. */
public final class InstantiationErrorException extends Exception {
    public enum InstantiationErrorCode {
        ILLEGAL_ARGUMENTS
    }

    public final InstantiationErrorCode error;

    public InstantiationErrorException(InstantiationErrorCode error) {
        super(error.name());
        this.error = error;
    }
}
