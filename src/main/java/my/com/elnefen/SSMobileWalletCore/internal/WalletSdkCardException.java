/*
 * Unchecked exception adding nothing to RuntimeException; thrown instances carry no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletSdkCardException extends RuntimeException
{
}
