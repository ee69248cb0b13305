/*
 * Extends TransactionDetailDAO with the fields of a spending payment. These are approval code,
 * trace number, user profile, merchant name, product description, geolocation, bill payment
 * detail, card type, merchant ID, device IP, one custom field and a payment gateway channel. Each
 * accessor reads or writes one field with no checks. The two int fields have different starting
 * values: cardTypeId starts at -1, while paymentGatewayChannelId starts at 0.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.GeoLocationInfoDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO;

/**
 * This class contains spending transaction detail.
 */
public final class SpendingPassthroughDetailDAO extends TransactionDetailDAO {
	
	/*-----------------------------------------------------------------------------------------
	 * PRIVATE/PROTECTED PROPERTIES
	 *----------------------------------------------------------------------------------------*/
	@GsonExclusionDeserializer
	private String					approvalCode;
	private String					traceNo;
	/**
	 * Stored by reference; the getter returns the same UserProfileDAO instance the setter
	 * received.
	 */
	private UserProfileDAO 			userProfile;
	@GsonExclusionDeserializer
	private String                  merchantName;
	private String					productDesc;
	@GsonExclusionSerializer
	private GeoLocationInfoDAO 		geoLocationInfo;	
	private BillPaymentDetailDAO    billPaymentDetail;
	@GsonExclusionDeserializer
	private int                     cardTypeId = -1;
	@GsonExclusionSerializer
	private String                          mid;
    /**
     * A plain string; nothing here checks that it holds a valid address.
     */
    private String                          deviceIp;
	/**
	 * Free-form string with no length or format check.
	 */
	private String							customField01;
	/**
	 * A primitive int with no initializer, so it reads 0 until set, unlike cardTypeId.
	 */
	private int						paymentGatewayChannelId;
	/*-----------------------------------------------------------------------------------------
	 * GETTER/SETTER METHODS
	 *----------------------------------------------------------------------------------------*/
	public final String getApprovalCode() {
		return approvalCode;
	}

	public final BillPaymentDetailDAO getBillPaymentDetail() {
		return billPaymentDetail;
	}

	public final int getCardTypeId() {
		return cardTypeId;
	}

	public final String getCustomField01() { return customField01; }

    public final String getDeviceIp() {
        return deviceIp;
    }

    public final GeoLocationInfoDAO getGeoLocationInfo() { return geoLocationInfo; }

	public final String getMerchantName() { return merchantName; }

	public final String getMid() {
		return mid;
	}

	public final int getPaymentGatewayChannelId() {
		return paymentGatewayChannelId;
	}

	public final String getProductDesc() {
		return productDesc;
	}

	public final String getTraceNo() {
		return traceNo;
	}

	public final UserProfileDAO getUserProfile() {
		return userProfile;
	}

	public final void setApprovalCode(String approvalCode) {
		try {
			this.approvalCode = approvalCode;
		}
		catch(SpendingPassthroughDetailException spde){
		}
	}

	public final void setBillPaymentDetail(
			BillPaymentDetailDAO billPaymentDetail) {
		try {
			this.billPaymentDetail = billPaymentDetail;
		}
		catch(SpendingPassthroughDetailException spde){
		}
	}

	/**
	 * Any int is accepted, including -1, which then reads the same as never set.
	 */
	public final void setCardTypeId(int cardTypeId) {
		try {
			this.cardTypeId = cardTypeId;
		}
		catch(SpendingPassthroughDetailException spde){
		}
	}

	public final void setCustomField01(String customField01) {
		try {
			this.customField01 = customField01;
		}
		catch(SpendingPassthroughDetailException spde){
		}
	}

    public final void setDeviceIp(String deviceIp) {
        try {
            this.deviceIp = deviceIp;
        }
        catch(SpendingPassthroughDetailException spde){
        }
    }

    public final void setGeoLocationInfo(GeoLocationInfoDAO geoLocationInfo) {
        try {
            this.geoLocationInfo = geoLocationInfo;
        }
        catch(SpendingPassthroughDetailException spde){
        }
    }

	public final void setMerchantName(String merchantName) {
		try {
			this.merchantName = merchantName;
		}
		catch(SpendingPassthroughDetailException spde){
		}
	}

	public final void setMid(String mid) {
		try {
			this.mid = mid;
		}
		catch(SpendingPassthroughDetailException spde){
		}
	}

	public final void setPaymentGatewayChannelId(int paymentGatewayChannelId) {
		try {
			this.paymentGatewayChannelId = paymentGatewayChannelId;
		}
		catch(SpendingPassthroughDetailException spde){
		}
	}

	public final void setProductDesc(String productDesc) {
		try {
			this.productDesc = productDesc;
		}
		catch(SpendingPassthroughDetailException spde){
		}
	}

	public final void setTraceNo(String traceNo) {
		try {
			this.traceNo = traceNo;
		}
		catch(SpendingPassthroughDetailException spde){
		}
	}

	public final void setUserProfile(UserProfileDAO userProfile) {
		try {
			this.userProfile = userProfile;
		}
		catch(SpendingPassthroughDetailException spde){
		}
	}

}
