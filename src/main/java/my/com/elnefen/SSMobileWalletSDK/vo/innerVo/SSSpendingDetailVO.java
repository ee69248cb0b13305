package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

/**
 * The type SSSpendingDetailVO
 */
public class SSSpendingDetailVO extends SSTransactionDetailVO {
    private String barcodeData;
    private String barcodeDataAmount;
    private String trxRefNo;
    /**
     * This is the SDK's GeoLocationInfoVO, not the core GeoLocationInfoDAO used by
     * SSPreAuthDetailVO, so the two are not interchangeable.
     */
    private GeoLocationInfoVO geoLocationInfo;
    private boolean isRetriggerRequired;
    private SSBillPaymentDetailVO billPaymentDetail;

    // transaction parameters
    private String approvalCode;
    private String merchantName;
    /**
     * mid/tid and merchantId/terminalId are separate pairs, each with its own setter. Setting one
     * does not fill the other, and copy() carries all four.
     */
    private String mid;
    private String tid;
    private String merchantId;
    private String terminalId;
    private String traceNo;
    private String productDesc;
    private String qrCodeType;
    /**
     * This is the only flag that starts true, so a new instance counts as domestic until
     * setDomesticQr(false) is called.
     */
    private boolean isDomesticQr = true;
    private boolean isDynamicQr;

    /**
     * Gets approval code.
     *
     * @return the approval code
     */
    public final String getApprovalCode() {
        return approvalCode;
    }

    /**
     * Gets barcode data.
     *
     * @return the barcode data
     */
    public final String getBarcodeData() {
        return barcodeData;
    }

    /**
     * Gets barcode data amount.
     *
     * @return the barcode data amount
     */
    public final String getBarcodeDataAmount() {
        return barcodeDataAmount;
    }

    /**
     * Gets bill payment detail.
     *
     * @return the bill payment detail
     */
    public final SSBillPaymentDetailVO getBillPaymentDetail() {
        return billPaymentDetail;
    }

    /**
     * Gets geo location info.
     *
     * @return the geo location info
     */
    public final GeoLocationInfoVO getGeoLocationInfo() {
        return geoLocationInfo;
    }

    /**
     * Gets merchant id.
     *
     * @return the merchant id
     */
    public final String getMerchantId() {
        return merchantId;
    }

    /**
     * Gets merchant name.
     *
     * @return the merchant name
     */
    public final String getMerchantName() {
        return merchantName;
    }

    /**
     * Gets mid.
     *
     * @return the mid
     */
    public final String getMid() {
        return mid;
    }

    /**
     * Gets product desc.
     *
     * @return the product desc
     */
    public final String getProductDesc() {
        return productDesc;
    }

    /**
     * Gets qr code type.
     *
     * @return the qr code type
     */
    public final String getQrCodeType() {
        return qrCodeType;
    }

    /**
     * Gets terminal id.
     *
     * @return the terminal id
     */
    public final String getTerminalId() {
        return terminalId;
    }

    /**
     * Gets tid.
     *
     * @return the tid
     */
    public final String getTid() {
        return tid;
    }

    /**
     * Gets trace no.
     *
     * @return the trace no
     */
    public final String getTraceNo() {
        return traceNo;
    }

    /**
     * Gets trx ref no.
     *
     * @return the trx ref no
     */
    public final String getTrxRefNo() {
        return trxRefNo;
    }

    /**
     * Is domestic qr boolean.
     *
     * @return the boolean
     */
    public final boolean isDomesticQr() {
        return isDomesticQr;
    }

    /**
     * Is dynamic qr boolean.
     *
     * @return the boolean
     */
    public final boolean isDynamicQr() {
        return isDynamicQr;
    }

    /**
     * Is retrigger required boolean.
     *
     * @return the boolean
     */
    public final boolean isRetriggerRequired() {
        return isRetriggerRequired;
    }

    /**
     * Sets approval code.
     *
     * @param approvalCode the approval code
     */
    public final void setApprovalCode(String approvalCode) {
        try {
            this.approvalCode = approvalCode;
        } catch (SSSpendingDetailVOException e) {

        }
    }

    /**
     * Sets barcode data.
     *
     * @param barcodeData the barcode data
     */
    public final void setBarcodeData(String barcodeData) {
        try {
            this.barcodeData = barcodeData;
        } catch (SSSpendingDetailVOException e) {

        }
    }

    /**
     * Sets barcode data amount.
     *
     * @param barcodeDataAmount the barcode data amount
     */
    public final void setBarcodeDataAmount(String barcodeDataAmount) {
        try {
            this.barcodeDataAmount = barcodeDataAmount;
        } catch (SSSpendingDetailVOException e) {

        }
    }

    /**
     * Sets bill payment detail.
     *
     * @param billPaymentDetail the bill payment detail
     */
    public final void setBillPaymentDetail(SSBillPaymentDetailVO billPaymentDetail) {
        try {
            this.billPaymentDetail = billPaymentDetail;
        } catch (SSSpendingDetailVOException e) {

        }
    }

    /**
     * Sets domestic qr.
     *
     * @param domesticQr the domestic qr
     */
    public final void setDomesticQr(boolean domesticQr) {
        try {
            isDomesticQr = domesticQr;
        } catch (SSSpendingDetailVOException e) {

        }
    }

    /**
     * Sets dynamic qr.
     *
     * @param dynamicQr the dynamic qr
     */
    public final void setDynamicQr(boolean dynamicQr) {
        try {
            isDynamicQr = dynamicQr;
        } catch (SSSpendingDetailVOException e) {

        }
    }

    /**
     * Sets geo location info.
     *
     * @param geoLocationInfo the geo location info
     */
    public final void setGeoLocationInfo(GeoLocationInfoVO geoLocationInfo) {
        try {
            this.geoLocationInfo = geoLocationInfo;
        } catch (SSSpendingDetailVOException e) {

        }
    }

    /**
     * Sets merchant id.
     *
     * @param merchantId the merchant id
     */
    public final void setMerchantId(String merchantId) {
        try {
            this.merchantId = merchantId;
        } catch (SSSpendingDetailVOException e) {

        }
    }

    /**
     * Sets merchant name.
     *
     * @param merchantName the merchant name
     */
    public final void setMerchantName(String merchantName) {
        try {
            this.merchantName = merchantName;
        } catch (SSSpendingDetailVOException e) {

        }
    }

    /**
     * Sets mid.
     *
     * @param mid the mid
     */
    public final void setMid(String mid) {
        try {
            this.mid = mid;
        } catch (SSSpendingDetailVOException e) {

        }
    }

    /**
     * Sets product desc.
     *
     * @param productDesc the product desc
     */
    public final void setProductDesc(String productDesc) {
        try {
            this.productDesc = productDesc;
        } catch (SSSpendingDetailVOException e) {

        }
    }

    /**
     * Sets qr code type.
     *
     * @param qrCodeType the qr code type
     */
    public final void setQrCodeType(String qrCodeType) {
        try {
            this.qrCodeType = qrCodeType;
        } catch (SSSpendingDetailVOException e) {

        }
    }

    /**
     * Sets retrigger required.
     *
     * @param retriggerRequired the retrigger required
     */
    public final void setRetriggerRequired(boolean retriggerRequired) {
        try {
            isRetriggerRequired = retriggerRequired;
        } catch (SSSpendingDetailVOException e) {

        }
    }

    /**
     * Sets terminal id.
     *
     * @param terminalId the terminal id
     */
    public final void setTerminalId(String terminalId) {
        try {
            this.terminalId = terminalId;
        } catch (SSSpendingDetailVOException e) {

        }
    }

    /**
     * Sets tid.
     *
     * @param tid the tid
     */
    public final void setTid(String tid) {
        try {
            this.tid = tid;
        } catch (SSSpendingDetailVOException e) {

        }
    }

    /**
     * Sets trace no.
     *
     * @param traceNo the trace no
     */
    public final void setTraceNo(String traceNo) {
        try {
            this.traceNo = traceNo;
        } catch (SSSpendingDetailVOException e) {

        }
    }

    /**
     * Sets trx ref no.
     *
     * @param trxRefNo the trx ref no
     */
    public final void setTrxRefNo(String trxRefNo) {
        try {
            this.trxRefNo = trxRefNo;
        } catch (SSSpendingDetailVOException e) {

        }
    }

    /**
     * Copy ss spending detail vo.
     *
     * @return the ss spending detail vo
     */
    public final SSSpendingDetailVO copy() {
        // Builds a field-by-field copy. Fields of this class are assigned directly, and inherited
        // transaction fields go through the parent's getters and setters. A field added here or in
        // the parent has to be listed in this method too, or the copy drops it.
        try {
            // A fresh instance starts with isDomesticQr true, but that value is overwritten below,
            // so the copy keeps the source's value.
            SSSpendingDetailVO spendingDetailVO = new SSSpendingDetailVO();
            spendingDetailVO.barcodeData = this.barcodeData;
            spendingDetailVO.barcodeDataAmount = this.barcodeDataAmount;
            // geoLocationInfo and billPaymentDetail are shared references, not new objects, so
            // changing either through the copy also changes it on the original.
            spendingDetailVO.geoLocationInfo = this.geoLocationInfo;
            spendingDetailVO.billPaymentDetail = this.billPaymentDetail;
            spendingDetailVO.merchantName = this.merchantName;
            spendingDetailVO.approvalCode = this.approvalCode;
            spendingDetailVO.mid = this.mid;
            spendingDetailVO.tid = this.tid;
            spendingDetailVO.merchantId = this.merchantId;
            spendingDetailVO.terminalId = this.terminalId;
            spendingDetailVO.traceNo = this.traceNo;
            spendingDetailVO.productDesc = this.productDesc;
            spendingDetailVO.qrCodeType = this.qrCodeType;
            // Only the inherited fields listed in this method carry over; any other parent field
            // stays at whatever a new instance starts with.
            spendingDetailVO.setRppTrxnId(this.getRppTrxnId());
            spendingDetailVO.isDomesticQr = this.isDomesticQr;
            spendingDetailVO.isDynamicQr = this.isDynamicQr;
            spendingDetailVO.setReferenceId(this.getReferenceId());
            spendingDetailVO.isRetriggerRequired = this.isRetriggerRequired;
            spendingDetailVO.setChannelType(this.getChannelType());
            spendingDetailVO.setAmount(this.getAmount());
            spendingDetailVO.setProcessingFee(this.getProcessingFee());
            spendingDetailVO.setAmountAuthorized(this.getAmountAuthorized());
            spendingDetailVO.setCurrencyCode(this.getCurrencyCode());
            spendingDetailVO.setForeignAmountAuthorized(this.getForeignAmountAuthorized());
            spendingDetailVO.setForeignCurrencyCode(this.getForeignCurrencyCode());
            spendingDetailVO.setForeignCurrencyRate(this.getForeignCurrencyRate());
            spendingDetailVO.setGatewayType(this.getGatewayType());
            spendingDetailVO.setPaymentMethod(this.getPaymentMethod());
            spendingDetailVO.setDescription(this.getDescription());
            spendingDetailVO.setBindCardRequestFailed(this.isBindCardRequestFailed());
            spendingDetailVO.setEcomMethodId(this.getEcomMethodId());
            spendingDetailVO.setCreditDebitCard(this.getCreditDebitCard());
            spendingDetailVO.setChargePercentage(this.getChargePercentage());
            spendingDetailVO.trxRefNo = this.trxRefNo;
            return spendingDetailVO;
        } catch (SSSpendingDetailVOException e) {
            return null;
        }
    }
}
