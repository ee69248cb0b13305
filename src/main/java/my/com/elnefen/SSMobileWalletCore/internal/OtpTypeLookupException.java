/*
 * Unchecked exception; only the implicit no-argument constructor exists, so it carries no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class OtpTypeLookupException extends RuntimeException {
}
