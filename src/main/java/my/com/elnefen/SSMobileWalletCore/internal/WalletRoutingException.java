/*
 * RuntimeException subclass; its single no-argument constructor leaves message and cause null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletRoutingException extends RuntimeException {

    public WalletRoutingException() {
        super();
    }
}
