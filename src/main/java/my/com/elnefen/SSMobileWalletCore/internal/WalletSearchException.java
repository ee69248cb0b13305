/*
 * Unchecked exception with no message or cause, built through one no-argument constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletSearchException extends RuntimeException {

    public WalletSearchException() {
        super();
    }
}
