/*
 * Unchecked exception with no message or cause, adding nothing to RuntimeException.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletSdkRuntimeFault36 extends RuntimeException {
    public WalletSdkRuntimeFault36() {
    }
}
