/*
 * Unchecked exception; only the implicit no-argument constructor is available.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class HCETokenStatusLookupException extends RuntimeException {
}
