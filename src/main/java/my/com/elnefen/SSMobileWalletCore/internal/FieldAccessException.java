/*
 * Unchecked exception declaring no constructors, so it carries no message or cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class FieldAccessException extends RuntimeException{
}
