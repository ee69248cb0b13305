/*
 * RuntimeException subclass; its single no-argument constructor leaves message and cause null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletUpdateException5 extends RuntimeException {

    public WalletUpdateException5() {
        super();
    }
}
