/*
 * Unchecked exception with only the implicit constructor, so it carries no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class TransferFailure extends RuntimeException {
}
