/*
 * Unchecked exception with no members, so it carries no message or cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SelfieTipsInflateException extends RuntimeException {
}
