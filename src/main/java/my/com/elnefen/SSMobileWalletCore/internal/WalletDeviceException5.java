/*
 * Unchecked exception whose only constructor sets no message and no cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletDeviceException5 extends RuntimeException {

    public WalletDeviceException5() {
        super();
    }
}
