/*
 * Unchecked exception with no message or cause, built through one no-argument constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletNotificationException3 extends RuntimeException {

    public WalletNotificationException3() {
        super();
    }
}
