/*
 * Unchecked RuntimeException subclass; it declares no members, so it carries no parse detail.
 */
package my.com.elnefen.SSMobileWalletSDK;

public class ParseException extends RuntimeException {
}
