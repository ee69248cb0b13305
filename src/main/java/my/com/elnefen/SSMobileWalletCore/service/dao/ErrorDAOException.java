/*
 * Unchecked exception with no members, named in ErrorDAO's setter catch clauses.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class ErrorDAOException extends RuntimeException {

}
