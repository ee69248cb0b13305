/*
 * Unchecked exception with no fields and only the default constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletLimitException2 extends RuntimeException {}
