/*
 * Unchecked exception whose only constructor sets no message and no cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletValidationException6 extends RuntimeException {

    public WalletValidationException6() {
        super();
    }
}
