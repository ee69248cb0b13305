/*
 * Defines WalletRuntimeError11, an unchecked exception that BottomSheetBinding catches and turns
 * into null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletRuntimeError11 extends RuntimeException {
}
