/*
 * RuntimeException subclass; its single no-argument constructor leaves message and cause null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletBalanceException4 extends RuntimeException {

    public WalletBalanceException4() {
        super();
    }
}
