/*
 * Unchecked exception with no fields and only the implicit constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletValidationException2 extends RuntimeException {}
