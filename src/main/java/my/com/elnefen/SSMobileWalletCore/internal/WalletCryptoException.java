/*
 * Bare RuntimeException subclass; throwing it needs no throws clause or catch.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCryptoException extends RuntimeException {

}
