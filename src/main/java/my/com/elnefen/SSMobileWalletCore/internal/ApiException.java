/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class ApiException extends RuntimeException {
}
