/*
 * Unchecked exception adding no fields or constructors beyond RuntimeException's default.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCurrencyException extends RuntimeException { }
