/*
 * Unchecked exception with no message or cause, built through one no-argument constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletTimeoutException6 extends RuntimeException {

    public WalletTimeoutException6() {
        super();
    }
}
