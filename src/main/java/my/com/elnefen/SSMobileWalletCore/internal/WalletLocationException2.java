/*
 * Unchecked exception whose only constructor sets no message and no cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletLocationException2 extends RuntimeException {

    public WalletLocationException2() {
        super();
    }
}
