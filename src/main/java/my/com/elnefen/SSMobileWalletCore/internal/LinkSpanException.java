/*
 * Unchecked exception with no members. ClickableLinkHelper's span and touch handlers catch it.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class LinkSpanException extends RuntimeException {
}
