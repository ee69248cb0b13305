package my.com.elnefen.SSMobileWalletCore.service.dao;

/**
 * The CardListDAOException class is class that represents the  exception of a CardListDAO class.
 *
 */
public class CardListDAOException extends RuntimeException
{
}
