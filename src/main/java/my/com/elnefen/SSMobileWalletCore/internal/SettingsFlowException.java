/*
 * Memberless unchecked exception; CardSettingsInnerMenuBinding catches it and returns null
 * instead.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SettingsFlowException extends RuntimeException{
}
