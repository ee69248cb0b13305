package my.com.elnefen.SSMobileWalletCore.service.dao;

/**
 * The AutoPayDetailsDAONullPointerException class is class that represents the exception of a AutoPayDetailsDAO class.
 *
 */
public class AutoPayDetailsDAONullPointerException extends RuntimeException
{
}
