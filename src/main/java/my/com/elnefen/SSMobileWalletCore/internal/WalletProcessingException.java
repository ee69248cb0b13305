/*
 * Unchecked exception with only the default constructor and no extra state.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletProcessingException extends RuntimeException {}
