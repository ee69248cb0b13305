/*
 * Unchecked exception with no message or cause; only its type distinguishes it.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreRuntimeException01 extends RuntimeException {
    public WalletCoreRuntimeException01() {
        super();
    }
}
