/*
 * Unchecked exception that SpendingDetailDAO's setters name in catch clauses.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class SpendingDetailException extends RuntimeException {
}
