/*
 * Declares an unchecked exception that adds nothing beyond RuntimeException's defaults.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletFormatException extends RuntimeException {}
