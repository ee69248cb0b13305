package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

/**
 *  The partner info Class
 */
@SuppressWarnings("unused") public final class PartnerInfoDAO {

	// Attributes
	private PartnerAppInfoDAO partnerAppInfo;
	/**
	 * The branding name and logo URL are null until set, and are stored as given without checks.
	 */
	private String partnerBrandingName;
	private String partnerLogoUrl;

	/**
	 * Retrieve Partner App Info
	 */
	public final PartnerAppInfoDAO getPartnerAppInfo() {
		// Returns the same instance that was stored, not a copy, so changes made through it are
		// seen by every holder. It is null until set.
		return this.partnerAppInfo;
	}

	/**
	 * Retrieve Partner Branding name Name
	 */
	public final String getPartnerBrandingName() {
		return this.partnerBrandingName;
	}

	/**
	 * Retrieve Partner logo Url
	 */
	public final String getPartnerLogoUrl() {
		return this.partnerLogoUrl;
	}

	/**
	 * Set Partner App Info
	 */
	public final void setPartnerAppInfo(PartnerAppInfoDAO partnerAppInfo) {
		try {
			// Keeps the caller's reference, so later changes to that object show through this one.
			this.partnerAppInfo = partnerAppInfo;
		} catch (PartnerInfoDAOException error) {
		}
	}

	/**
	 * Set Partner Branding name Name
	 */
	public final void setPartnerBrandingName(String partnerBrandingName) {
		try {
			this.partnerBrandingName = partnerBrandingName;
		} catch (PartnerInfoDAOException error) {
		}
	}

	/**
	 * Set Partner logo Url
	 */
	public final void setPartnerLogoUrl(String partnerLogoUrl) {
		try {
			this.partnerLogoUrl = partnerLogoUrl;
		} catch (PartnerInfoDAOException error) {
		}
	}
}
