/*
 * Unchecked exception whose only constructor sets no message and no cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletKeyException3 extends RuntimeException {

    public WalletKeyException3() {
        super();
    }
}
