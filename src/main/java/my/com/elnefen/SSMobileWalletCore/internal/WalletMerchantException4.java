/*
 * RuntimeException subclass; its single no-argument constructor leaves message and cause null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletMerchantException4 extends RuntimeException {

    public WalletMerchantException4() {
        super();
    }
}
