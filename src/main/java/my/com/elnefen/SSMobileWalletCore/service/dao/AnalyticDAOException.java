package my.com.elnefen.SSMobileWalletCore.service.dao;

/**
 * The AnalyticDAOException class is class that represents the  exception of a AnalyticDAO class.
 *
 */
public class AnalyticDAOException extends RuntimeException
{
}
