/*
 * Defines BindingException, an unchecked exception type that adds no fields or methods.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class BindingException extends RuntimeException {
}
