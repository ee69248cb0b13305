/*
 * Defines WalletRuntimeError06, an unchecked exception type that adds no fields or methods.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletRuntimeError06 extends RuntimeException {
}
