/*
 * Unchecked exception with an empty body, so it carries no detail message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class ValidateUrlException extends RuntimeException{
}
