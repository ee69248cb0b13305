/*
 * Unchecked exception with no fields, methods or declared constructors.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

public class DuitNowTransferModelException extends RuntimeException {
}
