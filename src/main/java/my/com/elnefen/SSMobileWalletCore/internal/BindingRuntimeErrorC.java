/*
 * Declares an unchecked exception type that adds no members of its own.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class BindingRuntimeErrorC extends RuntimeException {
}
