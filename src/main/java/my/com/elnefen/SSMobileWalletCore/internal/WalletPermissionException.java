/*
 * Runtime exception that carries no message or cause and no fields.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletPermissionException extends RuntimeException {}
