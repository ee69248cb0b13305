/*
 * Unchecked exception with no message or cause, caught in OperatingHoursDetailDAO's setters.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

public class OperatingHoursDetailDAOException extends RuntimeException {
	public OperatingHoursDetailDAOException() {
	}
}
