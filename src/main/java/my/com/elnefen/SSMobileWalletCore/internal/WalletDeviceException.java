/*
 * Unchecked exception carrying nothing but the default RuntimeException state.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletDeviceException extends RuntimeException {}
