/*
 * Unchecked exception declaring no members beyond what RuntimeException provides.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

public class WalletHomeSummaryModelException extends RuntimeException {
}
