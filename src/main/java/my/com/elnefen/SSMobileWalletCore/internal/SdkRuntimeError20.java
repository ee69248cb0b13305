/*
 * An unchecked exception type that adds no fields or methods.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SdkRuntimeError20 extends RuntimeException {
}
