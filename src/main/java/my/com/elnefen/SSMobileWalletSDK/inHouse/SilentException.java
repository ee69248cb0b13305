/*
 * Unchecked exception with only the implicit constructor, so it carries no message.
 */
package my.com.elnefen.SSMobileWalletSDK.inHouse;

public class SilentException extends RuntimeException {
}
