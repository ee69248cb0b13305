/*
 * Unchecked exception with no message or cause, caught by the AddressDAO setters and toString.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

@SuppressWarnings("serial")
public class AddressDAO$ParseException extends RuntimeException {
	public AddressDAO$ParseException() { super(); }
}
