/*
 * Declares an unchecked exception type with no fields or constructors.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class BindingRuntimeErrorB extends RuntimeException {
}
