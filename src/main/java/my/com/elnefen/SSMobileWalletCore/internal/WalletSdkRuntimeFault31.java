/*
 * Unchecked exception with no message or cause, adding nothing to RuntimeException.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletSdkRuntimeFault31 extends RuntimeException {
    public WalletSdkRuntimeFault31() {
    }
}
