/*
 * RuntimeException subclass; its single no-argument constructor leaves message and cause null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletSelectionException extends RuntimeException {

    public WalletSelectionException() {
        super();
    }
}
