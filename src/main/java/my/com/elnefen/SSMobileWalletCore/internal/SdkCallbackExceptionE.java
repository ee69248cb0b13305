/*
 * Unchecked exception; only the implicit no-argument constructor exists, so no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SdkCallbackExceptionE extends RuntimeException {
}
