/*
 * Unchecked exception with an empty body, so it carries no message or cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SupplementFailure extends RuntimeException {
}
