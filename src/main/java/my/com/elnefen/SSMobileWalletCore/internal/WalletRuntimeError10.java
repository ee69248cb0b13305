/*
 * Defines WalletRuntimeError10, an unchecked exception that CardScannerBinding catches and turns
 * into null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletRuntimeError10 extends RuntimeException {
}
