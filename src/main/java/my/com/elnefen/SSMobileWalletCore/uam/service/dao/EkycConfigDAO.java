/*
 * Carries eKYC settings: an account-upgrade fee, per-platform thresholds, a blacklisted-country
 * value, a counter, a passport-expiry month count, a validator type, an OCR match accuracy, a
 * settings string and a retry flag. Values are kept as given, with no parsing or range check. The
 * fee, thresholds and blacklist stay strings, so the caller must do any numeric reading or list
 * splitting. Numeric fields default to 0 and string fields to null.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

public final class EkycConfigDAO {
	private String ekycAccountUpgradeFee;
	private String ekycAndroidThreshold;
	private String ekycBlacklistedCountry;
	private int ekycCounter;
	private int ekycPassportExpiryMonths;
	/**
	 * The only field with an explicit default, so a new instance reports retry as disabled rather
	 * than null. Calling setEkycRetryEnabled(null) can still make the getter return null.
	 */
	private Boolean ekycRetryEnabled = Boolean.FALSE;
	private String ekycSettings;
	private int ekycValidatorTypeId;
	/**
	 * Paired with ekycAndroidThreshold; each platform's threshold is set and read on its own.
	 */
	private String ekyciOSThreshold;
	/**
	 * Stored as an int, so any fractional accuracy has to be scaled or rounded before it is passed
	 * to setOcrMatchAccuracy.
	 */
	private int ocrMatchAccuracy;

	public EkycConfigDAO() {}

	public final String getEkycAccountUpgradeFee() {
		return ekycAccountUpgradeFee;
	}
	
	public final String getEkycAndroidThreshold() {
		return ekycAndroidThreshold;
	}
	public final String getEkycBlacklistedCountry() {
		return ekycBlacklistedCountry;
	}

	public final int getEkycCounter() {
		return ekycCounter;
	}

	public final int getEkycPassportExpiryMonths() {
		return ekycPassportExpiryMonths;
	}

	/**
	 * Returns a boxed value, and unboxing it after a null was set throws NullPointerException.
	 */
	public final Boolean getEkycRetryEnabled() {
		return ekycRetryEnabled;
	}

	public final String getEkycSettings() {
		return ekycSettings;
	}
	

	public final int getEkycValidatorTypeId() {
		return ekycValidatorTypeId;
	}

	public final String getEkyciOSThreshold() {
		return ekyciOSThreshold;
	}
	
	public final int getOcrMatchAccuracy() {
		return ocrMatchAccuracy;
	}
	
	public final void setEkycAccountUpgradeFee(final String ekycAccountUpgradeFee) {
		try {
			this.ekycAccountUpgradeFee = ekycAccountUpgradeFee;
		}
		catch (EkycConfigDAO$NullPointerException e) {
		}
	}
	
	public final void setEkycAndroidThreshold(final String ekycAndroidThreshold) {
		try {
			this.ekycAndroidThreshold = ekycAndroidThreshold;
		}
		catch (EkycConfigDAO$NullPointerException e) {
		}
	}
	public final void setEkycBlacklistedCountry(final String ekycBlacklistedCountry) {
		try {
			this.ekycBlacklistedCountry = ekycBlacklistedCountry;
		}
		catch (EkycConfigDAO$NullPointerException e) {
		}
	}

	public final void setEkycCounter(final int ekycCounter) {
		try {
			this.ekycCounter = ekycCounter;
		}
		catch (EkycConfigDAO$NullPointerException e) {
		}
	}

	public final void setEkycPassportExpiryMonths(final int ekycPassportExpiryMonths) {
		try {
			this.ekycPassportExpiryMonths = ekycPassportExpiryMonths;
		}
		catch (EkycConfigDAO$NullPointerException e) {
		}
	}

	public final void setEkycRetryEnabled(final Boolean ekycRetryEnabled) {
		try {
			this.ekycRetryEnabled = ekycRetryEnabled;
		}
		catch (EkycConfigDAO$NullPointerException e) {
		}
	}

	public final void setEkycSettings(final String ekycSettings) {
		try {
			this.ekycSettings = ekycSettings;
		}
		catch (EkycConfigDAO$NullPointerException e) {
		}
	}

	public final void setEkycValidatorTypeId(final int ekycValidatorTypeId) {
		try {
			this.ekycValidatorTypeId = ekycValidatorTypeId;
		}
		catch (EkycConfigDAO$NullPointerException e) {
		}
	}
	
	public final void setEkyciOSThreshold(final String ekyciOSThreshold) {
		try {
			this.ekyciOSThreshold = ekyciOSThreshold;
		}
		catch (EkycConfigDAO$NullPointerException e) {
		}
		
	}

	public final void setOcrMatchAccuracy(final int ocrMatchAccuracy) {
		try {
			this.ocrMatchAccuracy = ocrMatchAccuracy;
		}
		catch (EkycConfigDAO$NullPointerException e) {
		}
		
	}

}
