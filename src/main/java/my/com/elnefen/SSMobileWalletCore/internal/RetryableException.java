package my.com.elnefen.SSMobileWalletCore.internal;

public final class RetryableException extends Exception {

    /**
     * Constructs a new RetryableException with the specified detail message and cause.
     *
     * @param message The detail message
     * @param cause The cause of this exception
     */
    public RetryableException(String message, Exception cause) {
        super(message, cause);
    }

    /**
     * Constructs a new RetryableException with no detail message.
     */
    public RetryableException() {
        super();
    }
}
