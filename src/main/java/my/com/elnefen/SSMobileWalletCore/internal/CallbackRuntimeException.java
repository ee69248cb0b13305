/*
 * Unchecked exception declaring no members, so it carries no message or cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class CallbackRuntimeException extends RuntimeException {
}
