package my.com.elnefen.SSMobileWalletCore.service.dao;

/**
 * The CashbackDetailDAONullPointerException class is class that represents the  exception of a CashbackDetailDAO class.
 *
 */
public class CashbackDetailDAONullPointerException extends RuntimeException
{
}
