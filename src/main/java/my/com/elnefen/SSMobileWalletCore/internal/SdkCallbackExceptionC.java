/*
 * Unchecked exception with an empty body and no message or cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SdkCallbackExceptionC extends RuntimeException {
}
