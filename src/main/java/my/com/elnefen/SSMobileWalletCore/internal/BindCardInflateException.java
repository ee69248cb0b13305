/*
 * Unchecked exception with only the implicit constructor, so it carries no detail message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class BindCardInflateException extends RuntimeException{
}
