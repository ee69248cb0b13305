/*
 * Unchecked exception declaring no constructors, so it carries no detail message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class ProfileException extends RuntimeException {
}
