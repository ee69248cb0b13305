/*
 * Unchecked exception type that TopUpModelDAO names in its catch clauses.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

public class TopUpNullPointerException
    extends RuntimeException {
} // end of TopUpNullPointerException
