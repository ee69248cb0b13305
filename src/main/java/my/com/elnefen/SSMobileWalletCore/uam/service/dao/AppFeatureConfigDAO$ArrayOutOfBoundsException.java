/*
 * Unchecked exception without a message or cause, named in the AppFeatureConfigDAO setter
 * handlers.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

@SuppressWarnings("serial")
public class AppFeatureConfigDAO$ArrayOutOfBoundsException extends RuntimeException {
	public AppFeatureConfigDAO$ArrayOutOfBoundsException() { super(); }
}
