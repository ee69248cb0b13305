/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletTimeoutException2 extends RuntimeException {}
