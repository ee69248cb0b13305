/*
 * Unchecked exception with only the default constructor and no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletSignatureException extends RuntimeException {}
