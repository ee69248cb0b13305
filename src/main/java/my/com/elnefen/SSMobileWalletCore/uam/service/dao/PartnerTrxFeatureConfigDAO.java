package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

/**
 *  Features configurable by Partner for Transaction/Payment
 */
@SuppressWarnings("unused") public final class PartnerTrxFeatureConfigDAO {

	// Attributes
	private boolean isAutoPayEnabled;
	/**
	 * Primitive flags default to false. Every transaction feature reads as disabled until its
	 * setter is called with true.
	 */
	private boolean isBillPaymentEnabled;
	private boolean isDirectDebitEnabled;
	private boolean isDuitnowAccNoTransferEnabled;
	/**
	 * This P2P QR flag and the QR merchant-presented flag two lines down are separate fields, and
	 * setting one never changes the other.
	 */
	private boolean isDuitnowMerchantPresentedP2PQREnabled;
	private boolean isDuitnowProxyTransferEnabled;
	private boolean isDuitnowQRMerchantPresentedEnabled;
	private boolean isHceEnabled;
	/**
	 * Named Supported rather than Enabled, but it is an ordinary flag with the same false default
	 * as the rest.
	 */
	private boolean isJITSupported;
	private boolean isOOBEnabled;
	private boolean isP2PEnabled;
	private boolean isPreAuthEnabled;
	private boolean isSpendingInAppPurchaseEnabled;
	private boolean isSpendingPassthroughEnabled;
	/**
	 * Customer-presented and merchant-presented QR spending are held separately, so one direction
	 * can be allowed without the other.
	 */
	private boolean isSpendingQRCustomerPresentedEnabled;
	/**
	 * Separate from the DuitNow QR merchant-presented flag above. Enabling one does not enable the
	 * other.
	 */
	private boolean isSpendingQRMerchantPresentedEnabled;
	private boolean isSplitBillEnabled;
	private boolean isTopUpEnabled;
	private boolean isWalletEcommerceEnabled;
	private boolean isWithdrawalEnabled;

	/** 
	 * This method is to check the autopay service has been enabled/disabled by partner
	 */
	public final boolean isAutoPayEnabled() {
		// A false result cannot tell an explicit disable apart from a flag that was never set.
		return this.isAutoPayEnabled;
	}

	/** 
	 * This method is to check the bill payment service has been enabled/disabled by partner
	 */
	public final boolean isBillPaymentEnabled() {
		return this.isBillPaymentEnabled;
	}

	/** 
	 * This method is to check the direct debit service has been enabled/disabled by partner
	 */
	public final boolean isDirectDebitEnabled() {
		return this.isDirectDebitEnabled;
	}

	/** 
	 * This method is to check the duitnow acc no transfer service has been enabled/disabled by partner
	 */
	public final boolean isDuitnowAccNoTransferEnabled() {
		return this.isDuitnowAccNoTransferEnabled;
	}

	/** 
	 * This method is to check the duitnow merchant presented payment service has been enabled/disabled by partner
	 */
	public final boolean isDuitnowMerchantPresentedP2PQREnabled() {
		// Returns only the P2P QR flag. The DuitNow QR merchant-presented flag must be read on its
		// own.
		return this.isDuitnowMerchantPresentedP2PQREnabled;
	}

	/** 
	 * This method is to check the duitnow proxy transfer service has been enabled/disabled by partner
	 */
	public final boolean isDuitnowProxyTransferEnabled() {
		return this.isDuitnowProxyTransferEnabled;
	}

	/** 
	 * This method is to check the duitnow spending qr merchant presented service has been enabled/disabled by partner
	 */
	public final boolean isDuitnowQRMerchantPresentedEnabled() {
		// Independent of the spending QR merchant-presented flag, so a caller that needs both must
		// test both.
		return this.isDuitnowQRMerchantPresentedEnabled;
	}

	/** 
	 * This method is to check the register device for hce service has been enabled/disabled by partner
	 */
	public final boolean isHceEnabled() {
		return this.isHceEnabled;
	}

	/**
	 * This method is to check whether wallet is enabled for JIT payments
	 */
	public final boolean isJITSupported() {
		return this.isJITSupported;
	}

	/** 
	 * This method is to check whether out of band are requested
	 */
	public final boolean isOOBEnabled() {
		return this.isOOBEnabled;
	}

	/** 
	 * This method is to check if P2P feature is enable or disable
	 */
	public final boolean isP2PEnabled() {
		return this.isP2PEnabled;
	}

	/**
	 * This method is to check whether wallet is enabled for preauth payments
	 */
	public final boolean isPreAuthEnabled() {
		return this.isPreAuthEnabled;
	}

	/**
	 *This method is to check whether wallet is enabled for spending in app purchase
	 */
	public final boolean isSpendingInAppPurchaseEnabled() {
		return this.isSpendingInAppPurchaseEnabled;
	}

	/**
	 * This method is to check whether wallet is enabled for spending pass through
	 */
	public final boolean isSpendingPassthroughEnabled() {
		return this.isSpendingPassthroughEnabled;
	}

	/**
	 * This method is to check whether wallet is enabled for spending qr customer presented
	 */
	public final boolean isSpendingQRCustomerPresentedEnabled() {
		// Reflects only the customer-presented direction. The merchant-presented direction has its
		// own flag.
		return this.isSpendingQRCustomerPresentedEnabled;
	}

	/**
	 * This method is to check whether wallet is enabled for spending qr merchant presented
	 */
	public final boolean isSpendingQRMerchantPresentedEnabled() {
		// Independent of the DuitNow QR merchant-presented flag, even though both describe
		// merchant-presented QR.
		return this.isSpendingQRMerchantPresentedEnabled;
	}

	/**
	 * This method is to check whether wallet is enabled for split bill
	 */
	public final boolean isSplitBillEnabled() {
		return this.isSplitBillEnabled;
	}

	/** 
	 * This method is to check if topup feature is enable or disable
	 */
	public final boolean isTopUpEnabled() {
		return this.isTopUpEnabled;
	}

	/**
	 * This method is to check whether wallet is enabled for wallet eCommerce
	 */
	public final boolean isWalletEcommerceEnabled() {
		return this.isWalletEcommerceEnabled;
	}

	/**
	 * This method is to check whether wallet is enabled for wallet withdrawal
	 */
	public final boolean isWithdrawalEnabled() {
		return this.isWithdrawalEnabled;
	}


	/** 
	 * This method is to set the autopay service flag by partner
	 */
	public final void setAutoPayEnabled(boolean isAutoPayEnabled) {
		try {
			// Each setter writes only its own field. No setter enables or disables a related
			// feature as a side effect.
			this.isAutoPayEnabled = isAutoPayEnabled;
		} catch (PartnerTrxFeatureConfigDAOException error) {
		}
	}

	/** 
	 * This method is to set the bill payment service has been enabled/disabled by partner
	 */
	public final void setBillPaymentEnabled(boolean isBillPaymentEnabled) {
		try {
			this.isBillPaymentEnabled = isBillPaymentEnabled;
		} catch (PartnerTrxFeatureConfigDAOException error) {
		}
	}

	/** 
	 * This method is to set the direct debit service has been enabled/disabled by partner
	 */
	public final void setDirectDebitEnabled(boolean isDirectDebitEnabled) {
		try {
			this.isDirectDebitEnabled = isDirectDebitEnabled;
		} catch (PartnerTrxFeatureConfigDAOException error) {
		}
	}

	/** 
	 * This method is to set the duitnow acc no transfer service has been enabled/disabled by partner
	 */
	public final void setDuitnowAccNoTransferEnabled(boolean isDuitnowAccNoTransferEnabled) {
		try {
			this.isDuitnowAccNoTransferEnabled = isDuitnowAccNoTransferEnabled;
		} catch (PartnerTrxFeatureConfigDAOException error) {
		}
	}

	/** 
	 * This method is to set the duitnow merchant presented payment service has been enabled/disabled by partner
	 */
	public final void setDuitnowMerchantPresentedP2PQREnabled(boolean isDuitnowMerchantPresentedP2PQREnabled) {
		try {
			// Storing true here leaves the DuitNow QR merchant-presented flag unchanged.
			this.isDuitnowMerchantPresentedP2PQREnabled = isDuitnowMerchantPresentedP2PQREnabled;
		} catch (PartnerTrxFeatureConfigDAOException error) {
		}
	}

	/** 
	 * This method is to set the duitnow proxy transfer service has been enabled/disabled by partner
	 */
	public final void setDuitnowProxyTransferEnabled(boolean isDuitnowProxyTransferEnabled) {
		try {
			this.isDuitnowProxyTransferEnabled = isDuitnowProxyTransferEnabled;
		} catch (PartnerTrxFeatureConfigDAOException error) {
		}
	}

	/** 
	 * This method is to set the duitnow spending qr merchant presented service has been enabled/disabled by partner
	 */
	public final void setDuitnowQRMerchantPresentedEnabled(boolean isDuitnowQRMerchantPresentedEnabled) {
		try {
			// Storing true here leaves both the P2P QR flag and the spending QR merchant-presented
			// flag unchanged.
			this.isDuitnowQRMerchantPresentedEnabled = isDuitnowQRMerchantPresentedEnabled;
		} catch (PartnerTrxFeatureConfigDAOException error) {
		}
	}

	/** 
	 * This method is to set the register device for hce service has been enabled/disabled by partner
	 */
	public final void setHceEnabled(boolean isHceEnabled) {
		try {
			this.isHceEnabled = isHceEnabled;
		} catch (PartnerTrxFeatureConfigDAOException error) {
		}
	}

	/**
	 * This method is to set whether wallet is enabled for JIT payments
	 */
	public final void setJITSupported(boolean isJITSupported) {
		try {
			this.isJITSupported = isJITSupported;
		} catch (PartnerTrxFeatureConfigDAOException error) {
		}
	}

	/** 
	 * This method is to to set whether out of band are requested
	 */
	public final void setOOBEnabled(boolean isOOBEnabled) {
		try {
			this.isOOBEnabled = isOOBEnabled;
		} catch (PartnerTrxFeatureConfigDAOException error) {
		}
	}

	/** 
	 * This method is to set if P2P feature is enable or disable
	 */
	public final void setP2PEnabled(boolean isP2PEnabled) {
		try {
			this.isP2PEnabled = isP2PEnabled;
		} catch (PartnerTrxFeatureConfigDAOException error) {
		}
	}

	/**
	 * This method is to set whether wallet is enabled for preauth payments
	 */
	public final void setPreAuthEnabled(boolean isPreAuthEnabled) {
		try {
			this.isPreAuthEnabled = isPreAuthEnabled;
		} catch (PartnerTrxFeatureConfigDAOException error) {
		}
	}

	/**
	 *This method is to set whether wallet is enabled for spending in app purchase
	 */
	public final void setSpendingInAppPurchaseEnabled(boolean isSpendingInAppPurchaseEnabled) {
		try {
			this.isSpendingInAppPurchaseEnabled = isSpendingInAppPurchaseEnabled;
		} catch (PartnerTrxFeatureConfigDAOException error) {
		}
	}

	/**
	 * This method is to set whether wallet is enabled for spending pass through
	 */
	public final void setSpendingPassthroughEnabled(boolean isSpendingPassthroughEnabled) {
		try {
			this.isSpendingPassthroughEnabled = isSpendingPassthroughEnabled;
		} catch (PartnerTrxFeatureConfigDAOException error) {
		}
	}

	/**
	 * This method is to set whether wallet is enabled for spending qr customer presented
	 */
	public final void setSpendingQRCustomerPresentedEnabled(boolean isSpendingQRCustomerPresentedEnabled) {
		try {
			// Changing the customer-presented flag does not touch the merchant-presented flag, and
			// the reverse holds too.
			this.isSpendingQRCustomerPresentedEnabled = isSpendingQRCustomerPresentedEnabled;
		} catch (PartnerTrxFeatureConfigDAOException error) {
		}
	}

	/**
	 * This method is to set whether wallet is enabled for spending qr merchant presented
	 */
	public final void setSpendingQRMerchantPresentedEnabled(boolean isSpendingQRMerchantPresentedEnabled) {
		try {
			// Storing true here leaves the DuitNow QR merchant-presented flag unchanged.
			this.isSpendingQRMerchantPresentedEnabled = isSpendingQRMerchantPresentedEnabled;
		} catch (PartnerTrxFeatureConfigDAOException error) {
		}
	}

	/**
	 * This method is to set whether wallet is enabled for split bill
	 */
	public final void setSplitBillEnabled(boolean isSplitBillEnabled) {
		try {
			this.isSplitBillEnabled = isSplitBillEnabled;
		} catch (PartnerTrxFeatureConfigDAOException error) {
		}
	}

	/**
	 * This method is to set if topup feature is enable or disable
	 */
	public final void setTopUpEnabled(boolean isTopUpEnabled) {
		try {
			this.isTopUpEnabled = isTopUpEnabled;
		} catch (PartnerTrxFeatureConfigDAOException error) {
		}
	}

	/**
	 * This method is to set whether wallet is enabled for wallet eCommerce
	 */
	public final void setWalletEcommerceEnabled(boolean isWalletEcommerceEnabled) {
		try {
			this.isWalletEcommerceEnabled = isWalletEcommerceEnabled;
		} catch (PartnerTrxFeatureConfigDAOException error) {
		}
	}

	/**
	 * This method is to set whether wallet is enabled for wallet withdrawal
	 */
	public final void setWithdrawalEnabled(boolean isWithdrawalEnabled) {
		try {
			this.isWithdrawalEnabled = isWithdrawalEnabled;
		} catch (PartnerTrxFeatureConfigDAOException error) {
		}
	}
}
