package my.com.elnefen.SSMobileWalletCore.service.dao;

/**
 * The BankDAONullPointerException class is class that represents the  exception of a BankDAO class.
 *
 */
public class BankDAONullPointerException extends RuntimeException
{
}
