/*
 * RuntimeException subclass; its single no-argument constructor leaves message and cause null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletNetworkException7 extends RuntimeException {

    public WalletNetworkException7() {
        super();
    }
}
