/*
 * Unchecked exception that ProxyDAO's setters name in catch clauses.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class ProxyException extends RuntimeException {
}
