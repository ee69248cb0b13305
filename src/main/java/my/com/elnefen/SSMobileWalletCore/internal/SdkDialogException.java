/*
 * Unchecked exception with no members of its own; CameraScannerView's Play services cancel handler
 * catches it.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SdkDialogException extends RuntimeException {}
