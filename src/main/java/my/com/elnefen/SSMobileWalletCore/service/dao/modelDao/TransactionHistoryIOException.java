/*
 * Unchecked exception type that TransactionHistoryModelDAO names in its catch clauses.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

public class TransactionHistoryIOException
    extends RuntimeException {
} // end of TransactionHistoryIOException
