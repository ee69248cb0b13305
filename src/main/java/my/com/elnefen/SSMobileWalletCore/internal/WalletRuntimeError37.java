/*
 * Defines WalletRuntimeError37, an unchecked exception type that adds no fields or methods.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletRuntimeError37 extends RuntimeException {
}
