/*
 * Unchecked exception type carrying no fields, message or own constructors.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SdkCallbackExceptionF extends RuntimeException {
}
