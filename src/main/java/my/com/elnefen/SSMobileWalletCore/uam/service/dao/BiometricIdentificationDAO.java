/*
 * Pairs a numeric biometric type id with its value as text, set and read through plain accessors.
 * Nothing checks that the id matches a known type or that the value is present.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

public final class BiometricIdentificationDAO {
	/**
	 * Reads as 0 when never set.
	 */
	private int biometricTypeId;
	private String biometricValue;

	public BiometricIdentificationDAO() {}

	public final int getBiometricTypeId() {
		return biometricTypeId;
	}

	public final String getBiometricValue() {
		return biometricValue;
	}

	public final void setBiometricTypeId(final int biometricTypeId) {
		try {
			this.biometricTypeId = biometricTypeId;
		}
		catch (BiometricIdentificationDAO$IOException e) {
		}
	}

	public final void setBiometricValue(final String biometricValue) {
		try {
			this.biometricValue = biometricValue;
		}
		catch (BiometricIdentificationDAO$IOException e) {
		}
	}

}
