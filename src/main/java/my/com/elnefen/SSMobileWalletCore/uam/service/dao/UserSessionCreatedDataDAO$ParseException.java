/*
 * Unchecked exception with no members of its own, caught in the UserSessionCreatedDataDAO setters.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

public class UserSessionCreatedDataDAO$ParseException extends RuntimeException {

    // do nothing
	
}
