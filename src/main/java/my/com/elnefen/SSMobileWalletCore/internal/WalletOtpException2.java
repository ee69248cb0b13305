/*
 * Unchecked exception whose only constructor sets no message and no cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletOtpException2 extends RuntimeException {

    public WalletOtpException2() {
        super();
    }
}
