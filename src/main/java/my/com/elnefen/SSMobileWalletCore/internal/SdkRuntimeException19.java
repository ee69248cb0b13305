/*
 * Unchecked exception type with no added fields or constructors of its own.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SdkRuntimeException19 extends RuntimeException {
}
