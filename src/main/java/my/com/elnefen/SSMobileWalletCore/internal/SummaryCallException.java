/*
 * Unchecked exception with no members, so it carries no detail message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SummaryCallException extends RuntimeException {
}
