/*
 * Unchecked exception without a message or cause, named in the AppContentConfigDAO setter
 * handlers.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

@SuppressWarnings("serial")
public class AppContentConfigDAO$ArrayOutOfBoundsException extends RuntimeException {
	public AppContentConfigDAO$ArrayOutOfBoundsException() { super(); }
}
