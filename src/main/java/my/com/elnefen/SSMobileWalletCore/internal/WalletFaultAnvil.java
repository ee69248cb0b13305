/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletFaultAnvil extends RuntimeException {
}
