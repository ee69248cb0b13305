/*
 * Unchecked exception with no message or cause and only the default constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCardException2 extends RuntimeException {}
