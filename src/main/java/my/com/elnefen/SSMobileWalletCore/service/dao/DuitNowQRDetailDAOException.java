/*
 * Unchecked exception with no members, named in DuitNowQRDetailDAO's setter catch clauses.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class DuitNowQRDetailDAOException extends RuntimeException {

}
