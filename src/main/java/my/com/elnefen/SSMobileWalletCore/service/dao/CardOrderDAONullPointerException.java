package my.com.elnefen.SSMobileWalletCore.service.dao;

/**
 * The CardOrderDAONullPointerException class is class that represents the  exception of a CardOrderDAO class.
 *
 */
public class CardOrderDAONullPointerException extends RuntimeException
{
}
