/*
 * Runtime exception with no fields and only a no-argument constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletSyncException extends RuntimeException {}
