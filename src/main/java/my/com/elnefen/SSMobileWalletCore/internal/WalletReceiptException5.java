/*
 * RuntimeException subclass; its single no-argument constructor leaves message and cause null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletReceiptException5 extends RuntimeException {

    public WalletReceiptException5() {
        super();
    }
}
