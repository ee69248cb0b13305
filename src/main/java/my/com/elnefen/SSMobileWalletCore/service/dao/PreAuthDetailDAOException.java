/*
 * Unchecked exception with no members, named in PreAuthDetailDAO's setter catch clauses.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class PreAuthDetailDAOException extends RuntimeException {

}
