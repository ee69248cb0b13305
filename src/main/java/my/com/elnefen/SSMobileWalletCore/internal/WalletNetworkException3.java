/*
 * Declares an unchecked exception with only RuntimeException's default constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletNetworkException3 extends RuntimeException {}
