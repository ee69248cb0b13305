/*
 * Empty unchecked exception type, caught by both TransactionLimitListBinding factory methods.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletFaultKayak extends RuntimeException {
}
