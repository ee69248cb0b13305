package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.GeoLocationInfoDAO;

/**
 * Adds these fields to those inherited from TransactionDetailDAO.
 */
public final class PreAuthDetailDAO extends TransactionDetailDAO {

	/**
	 * A primitive int, so it reads 0 until set, unlike preAuthMethod.
	 */
	@GsonExclusionDeserializer
	private int					cardTypeId;
	/**
	 * Stored and returned by reference, and may be null.
	 */
	private GeoLocationInfoDAO	geoLocationInfo;
	private String				mid;
	/**
	 * Boxed Integer, so it stays null until set. Unboxing getPreAuthMethod's result to int then
	 * throws NullPointerException.
	 */
	private Integer				preAuthMethod;

	/**
	 * @return the cardTypeId
	 */
	public final int getCardTypeId() {
		return cardTypeId;
	}

	/**
	 * @return the geoLocationInfo
	 */
	public final GeoLocationInfoDAO getGeoLocationInfo() {
		return geoLocationInfo;
	}

	/**
	 * @return the mid
	 */
	public final String getMid() {
		return mid;
	}

	/**
	 * @return the preAuthMethod
	 */
	public final Integer getPreAuthMethod() {
		return preAuthMethod;
	}

	/**
	 * @param cardTypeId
	 *            the cardTypeId to set
	 */
	public final void setCardTypeId(int cardTypeId) {
		try {
			this.cardTypeId = cardTypeId;
		} catch (PreAuthDetailDAOException e) {
		}
	}

	/**
	 * @param geoLocationInfo
	 *            the geoLocationInfo to set
	 */
	public final void setGeoLocationInfo(GeoLocationInfoDAO geoLocationInfo) {
		try {
			this.geoLocationInfo = geoLocationInfo;
		} catch (PreAuthDetailDAOException e) {
		}
	}

	/**
	 * @param mid
	 *            the mid to set
	 */
	public final void setMid(String mid) {
		try {
			this.mid = mid;
		} catch (PreAuthDetailDAOException e) {
		}
	}

	/**
	 * @param preAuthMethod
	 *            the preAuthMethod to set
	 */
	public final void setPreAuthMethod(Integer preAuthMethod) {
		try {
			this.preAuthMethod = preAuthMethod;
		} catch (PreAuthDetailDAOException e) {
		}
	}
}
