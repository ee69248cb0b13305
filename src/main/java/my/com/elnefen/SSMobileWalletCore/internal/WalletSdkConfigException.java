/*
 * Unchecked exception with just the implicit constructor and no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletSdkConfigException extends RuntimeException
{
}
