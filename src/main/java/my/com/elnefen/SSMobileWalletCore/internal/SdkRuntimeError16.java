/*
 * An unchecked exception type; CardReplaceActivityBinding catches it and returns null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SdkRuntimeError16 extends RuntimeException {
}
