/*
 * Unchecked exception with no message; only the implicit constructor exists.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class FacadeException extends RuntimeException {
}
