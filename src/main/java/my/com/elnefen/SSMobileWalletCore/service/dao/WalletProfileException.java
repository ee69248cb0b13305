/*
 * Unchecked exception with no message or cause, caught in WalletProfileDAO methods.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class WalletProfileException extends RuntimeException
{
    public WalletProfileException()
    {
        super();
    }
}
