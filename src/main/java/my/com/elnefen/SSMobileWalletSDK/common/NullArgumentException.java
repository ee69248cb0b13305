/*
 * Checked exception with an optional message and cause, which callers must catch or declare when
 * it is thrown.
 */
package my.com.elnefen.SSMobileWalletSDK.common;

public final class NullArgumentException extends Exception {

    public NullArgumentException(String message, Exception exception) {
        super(message, exception);
    }

    public NullArgumentException(String message) {
        super(message);
    }

    public NullArgumentException() {
        super();
    }

}
