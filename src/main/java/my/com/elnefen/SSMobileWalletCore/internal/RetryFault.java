/*
 * Unchecked exception with only the implicit constructor and no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class RetryFault extends RuntimeException {
}
