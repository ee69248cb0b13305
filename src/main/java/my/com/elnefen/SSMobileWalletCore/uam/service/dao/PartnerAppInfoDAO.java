package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

/**
 *  The partner App Info Class
 */
@SuppressWarnings("unused") public final class PartnerAppInfoDAO {

	// Attributes
	private String androidPackageName;
	/**
	 * All String fields start as null. The setters store whatever is passed, including null or
	 * empty values, with no format check, so readers must not assume a link field is present.
	 */
	private String dynamicLinkAppStoreId;
	private String dynamicLinkDeepLinkPrefix;
	private String dynamicLinkFallbackURL;
	private String dynamicLinkPrefix;
	private String iosBundleId;
	/**
	 * This is a Boolean object, not a primitive, so it stays null until set. Unboxing it into a
	 * boolean while it is null throws NullPointerException.
	 */
	private Boolean forcedRedirectEnabled;

	/**
	 * This method is to get partner the Android package name
	 */
	public final String getAndroidPackageName() {
		return this.androidPackageName;
	}

	/**
	 * This method is to retrieve the Dynamic Link App Store Id mobile application for iOS
	 */
	public final String getDynamicLinkAppStoreId() {
		return this.dynamicLinkAppStoreId;
	}

	/**
	 * This method is to retrieve the Dynamic Link Deep Link Prefix mobile deeplink prefix for the partner mobile
	 * application
	 */
	public final String getDynamicLinkDeepLinkPrefix() {
		return this.dynamicLinkDeepLinkPrefix;
	}

	/**
	 * This method is to retrieve the Dynamic Link Fallback URL 
	 */
	public final String getDynamicLinkFallbackURL() {
		return this.dynamicLinkFallbackURL;
	}

	/**
	 * This method is to retrieve the Dynamic Link Prefix
	 */
	public final String getDynamicLinkPrefix() {
		return this.dynamicLinkPrefix;
	}

	/**
	 * This method is to retrieve the Forced Redirect Enabled flag for the partner mobile application
	 */
	public final Boolean getForcedRedirectEnabled() {
		// Returns null, not false, when the setter was never called or was given null.
		return this.forcedRedirectEnabled;
	}

	/**
	 * This method is to retrieve the partner iOS Bundle ID
	 */
	public final String getIosBundleId() {
		return this.iosBundleId;
	}

	/**
	 * This method is to set the partner the Android package name
	 */
	public final void setAndroidPackageName(String androidPackageName) {
		try {
			// The package name is kept exactly as given. Nothing checks it against the iOS bundle
			// ID or the dynamic link fields.
			this.androidPackageName = androidPackageName;
		} catch (PartnerAppInfoDAOException error) {
		}
	}

	/**
	 * This method is to set the Dynamic Link App Store Id mobile application for iOS
	 */
	public final void setDynamicLinkAppStoreId(String dynamicLinkAppStoreId) {
		try {
			this.dynamicLinkAppStoreId = dynamicLinkAppStoreId;
		} catch (PartnerAppInfoDAOException error) {
		}
	}

	/**
	 * This method is to set the Dynamic Link Deep Link Prefix mobile deeplink prefix for the partner mobile application
	 */
	public final void setDynamicLinkDeepLinkPrefix(String dynamicLinkDeepLinkPrefix) {
		try {
			this.dynamicLinkDeepLinkPrefix = dynamicLinkDeepLinkPrefix;
		} catch (PartnerAppInfoDAOException error) {
		}
	}

	/**
	 * This method is to set the Dynamic Link Fallback URL 
	 */
	public final void setDynamicLinkFallbackURL(String dynamicLinkFallbackURL) {
		try {
			this.dynamicLinkFallbackURL = dynamicLinkFallbackURL;
		} catch (PartnerAppInfoDAOException error) {
		}
	}

	/**
	 * This method is to set the Dynamic Link Prefix
	 */
	public final void setDynamicLinkPrefix(String dynamicLinkPrefix) {
		try {
			this.dynamicLinkPrefix = dynamicLinkPrefix;
		} catch (PartnerAppInfoDAOException error) {
		}
	}

	/**
	 * This method is to set the Forced Redirect Enabled flag for the partner mobile application
	 */
	public final void setForcedRedirectEnabled(Boolean forcedRedirectEnabled) {
		try {
			// Passing null here clears the flag back to the unset state, which readers must handle
			// apart from false.
			this.forcedRedirectEnabled = forcedRedirectEnabled;
		} catch (PartnerAppInfoDAOException error) {
		}
	}

	/**
	 * This method is to set the partner iOS Bundle ID
	 */
	public final void setIosBundleId(String iosBundleId) {
		try {
			this.iosBundleId = iosBundleId;
		} catch (PartnerAppInfoDAOException error) {
		}
	}
}
