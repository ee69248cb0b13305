/*
 * Defines WalletRuntimeError12, an unchecked exception type that adds no fields or methods.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletRuntimeError12 extends RuntimeException {
}
