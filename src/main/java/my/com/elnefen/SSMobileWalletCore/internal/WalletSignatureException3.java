/*
 * Unchecked exception with no message or cause, built through one no-argument constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletSignatureException3 extends RuntimeException {

    public WalletSignatureException3() {
        super();
    }
}
