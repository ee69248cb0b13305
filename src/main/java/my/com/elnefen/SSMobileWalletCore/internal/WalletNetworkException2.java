/*
 * Runtime exception carrying no message or cause, only the default constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletNetworkException2 extends RuntimeException {}
