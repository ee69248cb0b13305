/*
 * Unchecked exception with no message or cause; only its type distinguishes it.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreRuntimeException08 extends RuntimeException {
    public WalletCoreRuntimeException08() {
        super();
    }
}
