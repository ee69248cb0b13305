/*
 * Unchecked exception with no members, named in GatewayTypeConfigDAO's setter catch clauses.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class GatewayTypeConfigDAOException extends RuntimeException {

}
