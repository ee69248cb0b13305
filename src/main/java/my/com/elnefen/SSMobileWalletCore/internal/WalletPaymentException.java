/*
 * Unchecked exception with an empty body; catch it by type, not message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletPaymentException extends RuntimeException {

}
