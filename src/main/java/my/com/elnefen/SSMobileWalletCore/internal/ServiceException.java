/*
 * Unchecked exception with an empty body, so it has no message or cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class ServiceException extends RuntimeException{
}
