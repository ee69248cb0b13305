/*
 * Unchecked exception relying on the implicit constructor, so it carries no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class EKYCStatusLookupException extends RuntimeException {
}
