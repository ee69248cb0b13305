/*
 * Unchecked exception with no fields and only the default constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletAuthException2 extends RuntimeException {}
