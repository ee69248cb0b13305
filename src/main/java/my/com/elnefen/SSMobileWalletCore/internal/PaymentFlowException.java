/*
 * Unchecked exception with no members beyond those inherited from RuntimeException.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class PaymentFlowException extends RuntimeException {
}
