package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

/**
 *  The Period details (open and close time) for the merchant
 */
@SuppressWarnings("unused") public final class PeriodDetailDAO {

	// Attributes
	private String closeTime;
	/**
	 * Both times are plain text, null until set, and have no format or ordering check. A close
	 * time earlier than the open time is stored as given.
	 */
	private String openTime;

	/**
	 * This method is to retrieve the merchant close time.
	 */
	public final String getCloseTime() {
		return this.closeTime;
	}

	/**
	 * This method is to retrieve the merchant open time
	 */
	public final String getOpenTime() {
		return this.openTime;
	}

	/**
	 * This method is to set the merchant close time.
	 */
	public final void setCloseTime(String closeTime) {
		try {
			this.closeTime = closeTime;
		} catch (PeriodDetailDAOException error) {
		}
	}

	/**
	 * This method is to set the merchant open time
	 */
	public final void setOpenTime(String openTime) {
		try {
			this.openTime = openTime;
		} catch (PeriodDetailDAOException error) {
		}
	}
}
