/*
 * Unchecked exception that declares no fields, constructors or methods of its own.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletSdkTimeoutException extends RuntimeException
{
}
