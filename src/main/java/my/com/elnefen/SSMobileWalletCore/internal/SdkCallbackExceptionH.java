/*
 * Unchecked exception; it adds nothing to RuntimeException, not even a message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SdkCallbackExceptionH extends RuntimeException {
}
