/*
 * Unchecked exception with only the implicit no-argument constructor, carrying no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class CoreException extends RuntimeException {
}
