/*
 * Runtime exception that is built only through the no-argument constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletRefundException extends RuntimeException {}
