/*
 * Unchecked exception with no members, named in EkycOcrDAO's setter catch clauses.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class EkycOcrDAOException extends RuntimeException {

}
