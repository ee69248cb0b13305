/*
 * Unchecked exception with only the implicit constructor, so it has no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SettingsException extends RuntimeException {
}
