/*
 * Unchecked exception whose only constructor sets no message and no cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletSyncException3 extends RuntimeException {

    public WalletSyncException3() {
        super();
    }
}
