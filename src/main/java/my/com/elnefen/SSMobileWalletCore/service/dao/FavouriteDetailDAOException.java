/*
 * Unchecked exception with no members, named in FavouriteDetailDAO's setter catch clauses.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class FavouriteDetailDAOException extends RuntimeException {

}
