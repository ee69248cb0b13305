/*
 * RuntimeException subclass; its single no-argument constructor leaves message and cause null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletPromoException2 extends RuntimeException {

    public WalletPromoException2() {
        super();
    }
}
