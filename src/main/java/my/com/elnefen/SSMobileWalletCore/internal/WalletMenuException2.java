/*
 * Unchecked exception whose only constructor sets no message and no cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletMenuException2 extends RuntimeException {

    public WalletMenuException2() {
        super();
    }
}
