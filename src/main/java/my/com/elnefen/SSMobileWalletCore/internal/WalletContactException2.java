/*
 * RuntimeException subclass; its single no-argument constructor leaves message and cause null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletContactException2 extends RuntimeException {

    public WalletContactException2() {
        super();
    }
}
