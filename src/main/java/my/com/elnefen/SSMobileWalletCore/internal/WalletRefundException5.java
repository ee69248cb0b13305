/*
 * Unchecked exception whose only constructor sets no message and no cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletRefundException5 extends RuntimeException {

    public WalletRefundException5() {
        super();
    }
}
