/*
 * Unchecked exception with no members, named in DiscountDetailDAO's setter catch clauses.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class DiscountDetailDAOException extends RuntimeException {

}
