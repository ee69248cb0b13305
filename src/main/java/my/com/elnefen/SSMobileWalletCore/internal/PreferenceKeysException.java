/*
 * Unchecked; it has only the implicit no-argument constructor, hence no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class PreferenceKeysException extends RuntimeException {
}
