/*
 * Unchecked exception with only the default constructor, so no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletAuthException extends RuntimeException {

}
