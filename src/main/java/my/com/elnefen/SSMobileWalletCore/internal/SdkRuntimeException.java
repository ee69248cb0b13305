/*
 * Unchecked exception with only the implicit constructor, so it has no detail message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SdkRuntimeException extends RuntimeException {
}
