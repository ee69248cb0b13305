/*
 * Unchecked exception with no message; TopupWebViewBinding catches it and returns null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class RootBindingException extends RuntimeException {

    public RootBindingException() {
        super();
    }
}
