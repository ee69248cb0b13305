/*
 * RuntimeException subclass; its single no-argument constructor leaves message and cause null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletAuthException6 extends RuntimeException {

    public WalletAuthException6() {
        super();
    }
}
