/*
 * Unchecked exception type that WalletActionModelDAO names in its catch clauses.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

public class WalletActionParseException extends RuntimeException {
} // end of WalletActionParseException
