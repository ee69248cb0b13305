/*
 * Runtime exception with no fields and only the implicit constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletSessionException2 extends RuntimeException {}
