/*
 * Unchecked exception with no message or cause, caught by the EkycConfigDAO setters.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

@SuppressWarnings("serial")
public class EkycConfigDAO$NullPointerException extends RuntimeException {
	public EkycConfigDAO$NullPointerException() { super(); }
}
