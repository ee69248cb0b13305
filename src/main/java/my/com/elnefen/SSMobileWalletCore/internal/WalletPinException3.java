/*
 * RuntimeException subclass; its single no-argument constructor leaves message and cause null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletPinException3 extends RuntimeException {

    public WalletPinException3() {
        super();
    }
}
