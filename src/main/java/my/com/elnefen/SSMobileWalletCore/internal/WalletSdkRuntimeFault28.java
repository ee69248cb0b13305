/*
 * Unchecked exception with no message or cause, adding nothing to RuntimeException.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletSdkRuntimeFault28 extends RuntimeException {
    public WalletSdkRuntimeFault28() {
    }
}
