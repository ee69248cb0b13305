/*
 * An unchecked exception type; ApplyNewCardListBinding catches it and returns null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SdkRuntimeError17 extends RuntimeException {
}
