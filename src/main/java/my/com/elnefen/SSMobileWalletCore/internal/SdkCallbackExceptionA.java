/*
 * Unchecked exception; the implicit no-argument constructor only, so no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SdkCallbackExceptionA extends RuntimeException {
}
