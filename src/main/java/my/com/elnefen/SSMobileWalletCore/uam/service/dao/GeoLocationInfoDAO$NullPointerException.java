/*
 * Unchecked exception with no message or cause, caught by the GeoLocationInfoDAO setters.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

@SuppressWarnings("serial")
public class GeoLocationInfoDAO$NullPointerException extends RuntimeException {
	public GeoLocationInfoDAO$NullPointerException() { super(); }
}
