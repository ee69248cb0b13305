package my.com.elnefen.SSMobileWalletCore.service.dao;

/**
 * The BillPaymentInputFieldDAOParseException class is class that represents the exception of a
 * BillPaymentInputFieldDAO class.
 * 
 */
public class BillPaymentInputFieldDAOParseException extends RuntimeException
{
}
