/*
 * Unchecked exception whose only constructor sets no message and no cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletHistoryException4 extends RuntimeException {

    public WalletHistoryException4() {
        super();
    }
}
