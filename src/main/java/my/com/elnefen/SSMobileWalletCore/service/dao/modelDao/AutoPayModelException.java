/*
 * Empty unchecked exception; only the implicit no-argument constructor exists.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

public class AutoPayModelException extends RuntimeException {
}
