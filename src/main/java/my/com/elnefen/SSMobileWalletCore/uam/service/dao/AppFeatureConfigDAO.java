/*
 * Collects the per-feature configuration objects into one holder: app content, CRM, e-commerce,
 * POS ordering, UAM and wallet. Callers assemble the holder with setters and read it with getters.
 * Each field holds the reference passed in, so the holder shares state with whoever built each
 * part. Any part not set reads back as null, and callers that step into a sub-config must check
 * for that first.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

import my.com.elnefen.SSMobileWalletCore.service.dao.EcomConfigDAO;

public final class AppFeatureConfigDAO {
	private AppContentConfigDAO appContentConfig;
	private CrmConfigDAO crmConfig;
	/**
	 * The only part typed from the service.dao package rather than uam.service.dao; it comes in
	 * through the import above.
	 */
	private EcomConfigDAO ecomConfig;
	private PosOrderingConfigDAO posOrderingConfig;
	private UamConfigDAO uamConfig;
	private WalletConfigDAO walletConfig;

	/**
	 * No part is created here, so a fresh instance has all six references null.
	 */
	public AppFeatureConfigDAO() {}
	
	
	public final AppContentConfigDAO getAppContentConfig() {
		return appContentConfig;
	}


	public final CrmConfigDAO getCrmConfig() {
		return crmConfig;
	}


	public final EcomConfigDAO getEcomConfig() {
		return ecomConfig;
	}


	public final PosOrderingConfigDAO getPosOrderingConfig() {
		return posOrderingConfig;
	}


	public final UamConfigDAO getUamConfig() {
		return uamConfig;
	}


	public final WalletConfigDAO getWalletConfig() {
		return walletConfig;
	}


	public final void setAppContentConfig(final AppContentConfigDAO appContentConfig) {
		try {
			this.appContentConfig = appContentConfig;
		}
		catch (AppFeatureConfigDAO$ArrayOutOfBoundsException e) {
		}
	}


	public final void setCrmConfig(final CrmConfigDAO crmConfig) {
		try {
			this.crmConfig = crmConfig;
		}
		catch (AppFeatureConfigDAO$ArrayOutOfBoundsException e) {
		}
	}


	public final void setEcomConfig(final EcomConfigDAO ecomConfig) {
		try {
			this.ecomConfig = ecomConfig;
		}
		catch (AppFeatureConfigDAO$ArrayOutOfBoundsException e) {
		}
	}


	public final void setPosOrderingConfig(final PosOrderingConfigDAO posOrderingConfig) {
		try {
			this.posOrderingConfig = posOrderingConfig;
		}
		catch (AppFeatureConfigDAO$ArrayOutOfBoundsException e) {
		}
	}


	public final void setUamConfig(final UamConfigDAO uamConfig) {
		try {
			this.uamConfig = uamConfig;
		}
		catch (AppFeatureConfigDAO$ArrayOutOfBoundsException e) {
		}
	}


	public final void setWalletConfig(final WalletConfigDAO walletConfig) {
		try {
			this.walletConfig = walletConfig;
		}
		catch (AppFeatureConfigDAO$ArrayOutOfBoundsException e) {
		}
	}
}
