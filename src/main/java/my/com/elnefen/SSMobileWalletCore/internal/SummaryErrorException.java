/*
 * Unchecked exception with only the default constructor, so it has no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SummaryErrorException extends RuntimeException {
}
