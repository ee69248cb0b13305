/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletFaultOlive extends RuntimeException {
}
