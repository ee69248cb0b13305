/*
 * Unchecked exception with no fields, message or cause of its own.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletReceiptException extends RuntimeException {}
