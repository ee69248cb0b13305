package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

/**
 *  The POS Ordering configuration for the merchant
 */
@SuppressWarnings("unused") public final class PosOrderingConfigDAO {

	// Attributes
	private boolean isContactlessOrderDineInEnabled;
	/**
	 * Primitive flags default to false. Dine-in, pick-up and third-party delivery are separate
	 * fields, so any combination, including all off, can be stored.
	 */
	private boolean isContactlessOrderPickUpEnabled;
	private boolean isMerchant3rdPartyDeliveryEnabled;

	/**
	 * This method is to check whether contactless order for dine in is enabled
	 */
	public final boolean isContactlessOrderDineInEnabled() {
		// A false result cannot tell an explicit disable apart from a flag that was never set.
		return this.isContactlessOrderDineInEnabled;
	}

	/**
	 * This method is to check whether contactless order for pickup is enabled
	 */
	public final boolean isContactlessOrderPickUpEnabled() {
		return this.isContactlessOrderPickUpEnabled;
	}

	/** 
	 * This method is to check whether merchant has 3rd party delivery flag
	 */
	public final boolean isMerchant3rdPartyDeliveryEnabled() {
		// Reads only the delivery flag. It says nothing about the two contactless ordering flags.
		return this.isMerchant3rdPartyDeliveryEnabled;
	}

	/**
	 * This method is to set whether contactless order for dine in is enabled
	 */
	public final void setContactlessOrderDineInEnabled(boolean isContactlessOrderDineInEnabled) {
		try {
			// Each setter writes only its own field. Enabling dine-in does not enable pick-up.
			this.isContactlessOrderDineInEnabled = isContactlessOrderDineInEnabled;
		} catch (PosOrderingConfigDAOException error) {
		}
	}

	/**
	 * This method is to set whether contactless order for pickup is enabled
	 */
	public final void setContactlessOrderPickUpEnabled(boolean isContactlessOrderPickUpEnabled) {
		try {
			this.isContactlessOrderPickUpEnabled = isContactlessOrderPickUpEnabled;
		} catch (PosOrderingConfigDAOException error) {
		}
	}

	/** 
	 * This method is to set whether merchant has 3rd party delivery flag
	 */
	public final void setMerchant3rdPartyDeliveryEnabled(boolean isMerchant3rdPartyDeliveryEnabled) {
		try {
			this.isMerchant3rdPartyDeliveryEnabled = isMerchant3rdPartyDeliveryEnabled;
		} catch (PosOrderingConfigDAOException error) {
		}
	}
}
