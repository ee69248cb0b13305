/*
 * Unchecked exception; NricScannerBinding's one-argument inflate and bind return null when it is
 * thrown.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletViewBindException extends RuntimeException { }
