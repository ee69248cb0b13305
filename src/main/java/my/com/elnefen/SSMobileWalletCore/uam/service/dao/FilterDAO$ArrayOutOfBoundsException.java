/*
 * Unchecked exception with no message or cause, caught by the FilterDAO setters.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

@SuppressWarnings("serial")
public class FilterDAO$ArrayOutOfBoundsException extends RuntimeException {
	public FilterDAO$ArrayOutOfBoundsException() { super(); }
}
