/*
 * Declares an unchecked exception type that adds no fields or constructors.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class BindingRuntimeErrorA extends RuntimeException {
}
