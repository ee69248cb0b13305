/*
 * Unchecked exception with no message or cause, built through one no-argument constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletLocaleException4 extends RuntimeException {

    public WalletLocaleException4() {
        super();
    }
}
