/*
 * Unchecked exception with no members, named in CouponDetailDAO's setter catch clauses.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class CouponDetailDAOException extends RuntimeException {

}
