/*
 * Unchecked exception with no message or cause; only its type distinguishes it.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreRuntimeException34 extends RuntimeException {
    public WalletCoreRuntimeException34() {
        super();
    }
}
