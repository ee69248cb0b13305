/*
 * Extends TransactionDetailDAO with the fields of a spending payment. These are merchant and
 * terminal identifiers, trace and reference numbers, QR type details, barcode data and amount,
 * geolocation, bill payment detail and a retrigger flag. Each accessor reads or writes one field
 * directly with no checks. Defaults differ by type: isDomesticQr starts true, isRetriggerRequired
 * starts false, and isDynamicQr is a boxed Boolean that stays null until set.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.GeoLocationInfoDAO;

public final class SpendingDetailDAO extends TransactionDetailDAO {
	
	/*-----------------------------------------------------------------------------------------
	 * PRIVATE/PROTECTED PROPERTIES
	 *----------------------------------------------------------------------------------------*/
	@GsonExclusionDeserializer
	private String					approvalCode;
	private String					terminalId;
	/**
	 * merchantId and mid are separate fields with separate accessors; setting one leaves the other
	 * as it was.
	 */
	private String					merchantId;
	private String                  merchantName;

	private String					traceNo;
	private String					trxRefNo;
	

	private String						mid;
	@GsonExclusionSerializer
	private GeoLocationInfoDAO 			geoLocationInfo;
    private String						productDesc;
	/**
	 * Starts true, so a new spending detail reads as domestic until setDomesticQr(false) is
	 * called.
	 */
	private boolean						isDomesticQr = true;
	private String						qrCodeType;
	/**
	 * A boxed Boolean, so an unset value reads null. Unboxing isDynamicQr() into a boolean without
	 * a null check throws NullPointerException.
	 */
	private Boolean						isDynamicQr;
	/**
	 * Stored by reference; the same BillPaymentDetailDAO instance is returned by the getter.
	 */
	private BillPaymentDetailDAO        billPaymentDetail;
	private String						barcodeData;
	/**
	 * Independent of barcodeData; nothing here checks that the amount agrees with the barcode
	 * content.
	 */
	private String						barcodeDataAmount;

	/**
	 * A primitive boolean, so it reads false until setRetriggerRequired(true) is called.
	 */
	private boolean						isRetriggerRequired;
	
	/*-----------------------------------------------------------------------------------------
	 * GETTER/SETTER METHODS
	 *----------------------------------------------------------------------------------------*/
	public final String getApprovalCode() {
		return approvalCode;
	}

    public final String getBarcodeData() { return barcodeData; }

    public final String getBarcodeDataAmount() {
        return barcodeDataAmount;
    }

    public final BillPaymentDetailDAO getBillPaymentDetail() {
		return billPaymentDetail;
	}

    public final GeoLocationInfoDAO getGeoLocationInfo() { return geoLocationInfo; }

	public final String getMerchantId() {
		return merchantId;
	}

	public final String getMerchantName() { return merchantName; }

	public final String getMid() {
		return mid;
	}

	public final String getProductDesc() {
		return productDesc;
	}

	public final String getQrCodeType() {
		return qrCodeType;
	}

	public final String getTerminalId(){ return terminalId; }

	public final String getTraceNo() {
		return traceNo;
	}

	public final String getTrxRefNo() {
		return trxRefNo;
	}

	public final boolean isDomesticQr() {
		return isDomesticQr;
	}

    /**
     * Returns the boxed value, which is null when setDynamicQr was never called or was called with
     * null.
     */
    public final Boolean isDynamicQr() {
        return isDynamicQr;
    }

    public final boolean isRetriggerRequired() {
		return isRetriggerRequired;
	}


	public final void setApprovalCode(String approvalCode) {
		try {
			this.approvalCode = approvalCode;
		}
		catch(SpendingDetailException sde){
		}
	}

    public final void setBarcodeData(String barcodeData) {
        try {
            this.barcodeData = barcodeData;
        }
        catch(SpendingDetailException sde){
        }
    }

    public final void setBarcodeDataAmount(String barcodeDataAmount) {
        try {
            this.barcodeDataAmount = barcodeDataAmount;
        }
        catch(SpendingDetailException sde){
        }
    }

    public final void setBillPaymentDetail(
			BillPaymentDetailDAO billPaymentDetail) {
		try {
			this.billPaymentDetail = billPaymentDetail;
		}
		catch(SpendingDetailException sde){
		}
	}

	public final void setDomesticQr(boolean isDomesticQr) {
		try {
			this.isDomesticQr = isDomesticQr;
		}
		catch(SpendingDetailException sde){
		}
	}

    /**
     * Accepts null, which puts the flag back into its unset state.
     */
    public final void setDynamicQr(Boolean dynamicQr) {
        try {
            this.isDynamicQr = dynamicQr;
        }
        catch(SpendingDetailException sde){
        }
    }

    public final void setGeoLocationInfo(GeoLocationInfoDAO geoLocationInfo) {
        try {
            this.geoLocationInfo = geoLocationInfo;
        }
        catch(SpendingDetailException sde){
        }
    }

	public final void setMerchantId(String merchantId) {
		try {
			this.merchantId = merchantId;
		}
		catch(SpendingDetailException sde) {
		}
	}

	public final void setMerchantName(String merchantName) {
		try {
			this.merchantName = merchantName;
		}
		catch(SpendingDetailException sde){
		}
	}

	public final void setMid(String mid) {
		try {
			this.mid = mid;
		}
		catch(SpendingDetailException sde){
		}
	}

	public final void setProductDesc(String productDesc) {
		try {
			this.productDesc = productDesc;
		}
		catch(SpendingDetailException sde){
		}
	}

	public final void setQrCodeType(String qrCodeType) {
		try {
			this.qrCodeType = qrCodeType;
		}
		catch(SpendingDetailException sde){
		}
	}

	public final void setRetriggerRequired(boolean isRetriggerRequired) {
		try {
			this.isRetriggerRequired = isRetriggerRequired;
		}
		catch(SpendingDetailException sde){
		}
	}

    public final void setTerminalId(String terminalId) {
		try {
			this.terminalId = terminalId;
		}
		catch(SpendingDetailException sde){
		}
	}

	public final void setTraceNo(String traceNo) {
		try {
			this.traceNo = traceNo;
		}
		catch(SpendingDetailException sde){
		}
	}

	public final void setTrxRefNo(String trxRefNo) {
		try {
			this.trxRefNo = trxRefNo;
		}
		catch(SpendingDetailException sde){
		}
	}
}
