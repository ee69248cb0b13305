/*
 * Defines WalletRuntimeError03, an unchecked exception type that adds no fields or methods.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletRuntimeError03 extends RuntimeException {
}
