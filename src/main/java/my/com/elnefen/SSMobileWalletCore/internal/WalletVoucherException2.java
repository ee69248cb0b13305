/*
 * RuntimeException subclass; its single no-argument constructor leaves message and cause null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletVoucherException2 extends RuntimeException {

    public WalletVoucherException2() {
        super();
    }
}
