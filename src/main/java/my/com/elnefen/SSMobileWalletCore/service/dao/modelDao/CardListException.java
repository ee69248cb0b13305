/*
 * Empty unchecked exception declared with no members of its own.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

public class CardListException extends RuntimeException {
}
