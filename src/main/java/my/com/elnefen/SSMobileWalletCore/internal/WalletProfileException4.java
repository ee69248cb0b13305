/*
 * Unchecked exception whose only constructor sets no message and no cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletProfileException4 extends RuntimeException {

    public WalletProfileException4() {
        super();
    }
}
