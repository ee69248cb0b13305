/*
 * Runtime exception with only the implicit no-argument constructor and no fields.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletIoException extends RuntimeException {}
