/*
 * Unchecked exception whose only constructor sets no message and no cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletToastException extends RuntimeException {

    public WalletToastException() {
        super();
    }
}
