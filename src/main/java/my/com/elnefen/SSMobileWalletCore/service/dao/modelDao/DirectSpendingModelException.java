/*
 * Empty RuntimeException subclass; only its implicit no-argument constructor exists.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

public class DirectSpendingModelException extends RuntimeException {
}
