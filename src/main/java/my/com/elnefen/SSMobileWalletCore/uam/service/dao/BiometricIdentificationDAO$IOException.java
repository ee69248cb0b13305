/*
 * Unchecked exception with no message or cause, caught by the BiometricIdentificationDAO setters.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

@SuppressWarnings("serial")
public class BiometricIdentificationDAO$IOException extends RuntimeException {
	public BiometricIdentificationDAO$IOException() { super(); }
}
