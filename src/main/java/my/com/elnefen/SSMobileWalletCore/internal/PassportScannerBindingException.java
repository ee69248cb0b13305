/*
 * Unchecked exception type; only the implicit no-argument constructor exists.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class PassportScannerBindingException extends RuntimeException {
}
