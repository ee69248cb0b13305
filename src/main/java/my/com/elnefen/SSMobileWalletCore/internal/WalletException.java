package my.com.elnefen.SSMobileWalletCore.internal;

/**
 * Custom exception class to indicate an error within the WalletCore SDK.
 * This exception may wrap an underlying {@link Exception} cause. Unchecked, so the callers that
 * catch it without a throwing call in their try block compile.
 */
public final class WalletException extends RuntimeException {

    /**
     * Constructs a new {@code WalletException} with a detail message and a cause.
     *
     * @param message A descriptive message explaining the exception.
     * @param e The cause of this exception (typically a lower-level exception).
     */
    public WalletException(final String message, final Exception e) {
        super(message, e);
    }

    /**
     * Constructs a new {@code WalletException} without a detail message or cause.
     */
    public WalletException() {
    }
}
