/*
 * Defines WalletRuntimeError21, an unchecked exception type that adds no fields or methods.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletRuntimeError21 extends RuntimeException {
}
