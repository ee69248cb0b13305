/*
 * Unchecked exception whose only constructor sets no message and no cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCameraException6 extends RuntimeException {

    public WalletCameraException6() {
        super();
    }
}
