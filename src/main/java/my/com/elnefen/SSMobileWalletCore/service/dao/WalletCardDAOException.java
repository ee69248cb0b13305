/*
 * Unchecked exception with no members, caught by WalletCardDAO's setters and initDefaults.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class WalletCardDAOException extends RuntimeException 
{
}
