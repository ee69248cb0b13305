/*
 * Unchecked exception; only the implicit constructor exists, so its message is null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletSdkQrException extends RuntimeException
{
}
