/*
 * Unchecked exception whose only constructor sets no message and no cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletRewardException4 extends RuntimeException {

    public WalletRewardException4() {
        super();
    }
}
