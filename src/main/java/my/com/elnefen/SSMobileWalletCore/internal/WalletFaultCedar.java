/*
 * Unchecked exception with no message; only the implicit no-argument constructor exists.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletFaultCedar extends RuntimeException {
}
