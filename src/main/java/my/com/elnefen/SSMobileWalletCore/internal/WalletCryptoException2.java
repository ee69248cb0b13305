/*
 * Unchecked exception that has no state beyond what RuntimeException itself holds.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCryptoException2 extends RuntimeException {}
