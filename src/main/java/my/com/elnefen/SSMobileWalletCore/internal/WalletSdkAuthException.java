/*
 * Unchecked exception with no members beyond the implicit no-argument constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletSdkAuthException extends RuntimeException
{
}
