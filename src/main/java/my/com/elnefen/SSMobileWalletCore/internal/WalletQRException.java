/*
 * Unchecked exception; MerchantQRHelper catches it from the parser and returns null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletQRException extends RuntimeException {
}
