/*
 * Unchecked exception declaring no constructors, so it has no message or cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class StatementException extends RuntimeException {
}
