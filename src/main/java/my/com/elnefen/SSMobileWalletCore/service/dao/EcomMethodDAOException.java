/*
 * Unchecked exception with no members, named in EcomMethodDAO's setter catch clauses.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class EcomMethodDAOException extends RuntimeException {

}
