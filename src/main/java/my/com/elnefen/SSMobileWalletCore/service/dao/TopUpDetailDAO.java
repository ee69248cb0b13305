/*
 * Extends TransactionDetailDAO with top-up fields: card type, top-up method, device IP and
 * geolocation. The constructor calls resetChannelTypeId, so both int fields start at -1 rather
 * than Java's default 0. A -1 from either getter therefore means the value was never set, or was
 * set to -1 explicitly. geoLocationInfo and deviceIp start null.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.GeoLocationInfoDAO;

/**
 * this class is to hold the top-up transaction detail.
 */
public final class TopUpDetailDAO extends TransactionDetailDAO {
	
	/*-----------------------------------------------------------------------------------------
	 * PRIVATE/PROTECTED PROPERTIES
	 *----------------------------------------------------------------------------------------*/
	@GsonExclusionDeserializer
	private int						cardTypeId;
	/**
	 * Held by reference, so changes to the passed GeoLocationInfoDAO are visible through
	 * getGeoLocationInfo.
	 */
	private GeoLocationInfoDAO		geoLocationInfo;
    private String                  deviceIp;
	private int						topUpMethod;

    /*-----------------------------------------------------------------------------------------
	 * GETTER/SETTER METHODS
	 *----------------------------------------------------------------------------------------*/
	public final int getCardTypeId() {
		return cardTypeId;
	}

    public final String getDeviceIp() {
        return deviceIp;
    }

    public final GeoLocationInfoDAO getGeoLocationInfo() {
		return geoLocationInfo;
	}

	public final int getTopUpMethod() {
		return topUpMethod;
	}

	public final void setCardTypeId(int cardTypeId) {
		try {
			this.cardTypeId = cardTypeId;
		}
		catch(TopUpDetailException tde) {
		}
	}

    public final void setDeviceIp(String deviceIp) {
        try {
            this.deviceIp = deviceIp;
        }
        catch(TopUpDetailException tde) {
        }
    }

	public final void setGeoLocationInfo(GeoLocationInfoDAO geoLocationInfo) {
		try {
			this.geoLocationInfo = geoLocationInfo;
		}
		catch(TopUpDetailException tde) {
		}
	}

	public final void setTopUpMethod(int topUpMethod) {
		try {
			this.topUpMethod = topUpMethod;
		}
		catch(TopUpDetailException tde) {
		}
	}

    /*-----------------------------------------------------------------------------------------
	 * CONSTRUCTORS
	 *----------------------------------------------------------------------------------------*/
	public TopUpDetailDAO(){
		// Runs before any setter, so a later setter overwrites the -1. For example,
		// setTopUpMethod(2) on a new instance makes getTopUpMethod() return 2 while
		// getCardTypeId() still returns -1.
		resetChannelTypeId();
	}
	//--------------------------------------------------------------------------
	/*
	 * Reset the card type id and top-up method to -1
	 */
	private final void resetChannelTypeId(){
		try {
			cardTypeId = -1;
			topUpMethod = -1;
		}
		catch(TopUpDetailException tde){
		}
	}

}
