/*
 * Unchecked exception with no members, named in P2PTransferDetailDAO's setter catch clauses.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class P2PTransferDetailDAOException extends RuntimeException {

}
