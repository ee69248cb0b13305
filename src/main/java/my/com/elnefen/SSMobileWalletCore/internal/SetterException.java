package my.com.elnefen.SSMobileWalletCore.internal;

/**
 * Defines SetterException, an unchecked exception type that adds no fields or methods.
 */
public class SetterException extends RuntimeException {
}
