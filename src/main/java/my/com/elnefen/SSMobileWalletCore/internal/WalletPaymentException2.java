/*
 * Unchecked exception that has no fields and only the default constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletPaymentException2 extends RuntimeException {}
