/*
 * Unchecked exception with no members, named in CurrencyFormatDAO's setter catch clauses.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class CurrencyFormatDAOException extends RuntimeException {

}
