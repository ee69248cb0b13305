/*
 * Unchecked exception that ProfileSettingsDAO's setters and resetFlags name in catch clauses.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class ProfileSettingsException extends RuntimeException {
}
