/*
 * Unchecked exception whose only constructor sets no message and no cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCertificateException2 extends RuntimeException {

    public WalletCertificateException2() {
        super();
    }
}
