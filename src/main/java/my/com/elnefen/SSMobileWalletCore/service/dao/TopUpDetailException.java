/*
 * Unchecked exception that TopUpDetailDAO's setters and resetChannelTypeId name in catch clauses.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class TopUpDetailException extends RuntimeException {
}
