/*
 * Unchecked exception with no message or cause; only its type distinguishes it.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreRuntimeException04 extends RuntimeException {
    public WalletCoreRuntimeException04() {
        super();
    }
}
