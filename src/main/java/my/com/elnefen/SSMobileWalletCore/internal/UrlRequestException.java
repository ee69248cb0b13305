/*
 * Unchecked exception declaring no members, so it has no message or cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class UrlRequestException extends RuntimeException {
}
