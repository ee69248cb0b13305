/*
 * Unchecked exception that RefundDetailDAO's setters name in catch clauses.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class RefundDetailException extends RuntimeException {
}
