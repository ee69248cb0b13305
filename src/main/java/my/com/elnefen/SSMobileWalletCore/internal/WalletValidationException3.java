/*
 * Declares an unchecked exception with only RuntimeException's default constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletValidationException3 extends RuntimeException {}
