/*
 * Unchecked exception without constructors of its own, so it holds no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletStorageException extends RuntimeException {

}
