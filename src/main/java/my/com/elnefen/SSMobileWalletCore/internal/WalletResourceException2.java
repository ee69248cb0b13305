/*
 * Unchecked exception carrying no message or cause and no fields.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletResourceException2 extends RuntimeException {}
