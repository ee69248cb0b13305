/*
 * Unchecked exception with no message or cause; only its type distinguishes it.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreRuntimeException09 extends RuntimeException {
    public WalletCoreRuntimeException09() {
        super();
    }
}
