/*
 * Unchecked exception with no message or cause, built through one no-argument constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletAlertException extends RuntimeException {

    public WalletAlertException() {
        super();
    }
}
