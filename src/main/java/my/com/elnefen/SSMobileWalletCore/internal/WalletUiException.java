/*
 * Runtime exception carrying no fields and only the default constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletUiException extends RuntimeException {}
