/*
 * Unchecked exception that SpendingPassthroughDetailDAO's setters name in catch clauses.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class SpendingPassthroughDetailException extends RuntimeException {
}
