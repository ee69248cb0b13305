/*
 * RuntimeException subclass; its single no-argument constructor leaves message and cause null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletTokenException4 extends RuntimeException {

    public WalletTokenException4() {
        super();
    }
}
