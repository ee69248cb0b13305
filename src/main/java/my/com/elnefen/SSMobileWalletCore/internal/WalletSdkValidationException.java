/*
 * Unchecked exception; its implicit constructor leaves the message and cause null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletSdkValidationException extends RuntimeException
{
}
