package my.com.elnefen.SSMobileWalletCore.service.dao;

/**
 * The BillPaymentDetailDAOIOException class is class that represents the exception of a BillPaymentDetailDAO
 * class.
 *
 */
public class BillPaymentDetailDAOIOException extends RuntimeException
{
}
