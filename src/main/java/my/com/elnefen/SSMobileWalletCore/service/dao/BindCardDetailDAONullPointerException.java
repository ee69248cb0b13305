package my.com.elnefen.SSMobileWalletCore.service.dao;

/**
 * The BindCardDetailDAONullPointerException class is class that represents the exception of a BindCardDetailDAO class.
 *
 */
public class BindCardDetailDAONullPointerException extends RuntimeException
{
}
