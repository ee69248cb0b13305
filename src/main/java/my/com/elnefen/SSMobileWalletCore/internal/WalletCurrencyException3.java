/*
 * Unchecked exception with no message or cause, built through one no-argument constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCurrencyException3 extends RuntimeException {

    public WalletCurrencyException3() {
        super();
    }
}
