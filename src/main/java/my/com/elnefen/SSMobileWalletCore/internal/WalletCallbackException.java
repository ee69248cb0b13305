/*
 * Runtime exception with only an implicit default constructor and no state.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCallbackException extends RuntimeException {}
