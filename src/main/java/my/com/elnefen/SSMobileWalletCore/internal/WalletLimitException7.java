/*
 * RuntimeException subclass; its single no-argument constructor leaves message and cause null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletLimitException7 extends RuntimeException {

    public WalletLimitException7() {
        super();
    }
}
