/*
 * Holds the merchant-side details of a spending passthrough transaction on top of what
 * SSTransactionDetailVO provides, as a plain bean with no validation. Each setter stores its
 * argument unchanged, null and empty strings included, and each getter returns that stored value.
 * Every accessor is final, so a subclass cannot change how these fields are read or written.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

/**
 * Because the class is Serializable, writing an instance also writes the profile, location and
 * bill payment objects it references. If any non-null one of them is not Serializable, writing
 * fails with NotSerializableException.
 */
public class SSSpendingPassthroughDetailVO
        extends SSTransactionDetailVO
        implements Serializable {

    /**
     * No field here has an initializer, so on a fresh instance every getter in this class returns
     * null until the matching setter runs.
     */
    private SSUserProfileVO userProfile;
    private GeoLocationInfoVO geoLocationInfo;
    private String merchantName;
    private String mid;
    private String traceNo;
    private String approvalCode;
    private String customField01;
    private String productDesc;
    private SSBillPaymentDetailVO billPaymentDetail;
    /**
     * paymentGatewayChannelId holds a SpendingPassthroughMethodType enum constant rather than a
     * numeric or string id. It is read and written only through that enum type.
     */
    private SSMobileWalletCoreEnumType.CardType cardType;
    private SSMobileWalletCoreEnumType.SpendingPassthroughMethodType paymentGatewayChannelId;

    public final String getApprovalCode() {
        return this.approvalCode;
    }

    public final SSBillPaymentDetailVO getBillPaymentDetail() {
        return this.billPaymentDetail;
    }

    public final SSMobileWalletCoreEnumType.CardType getCardType() {
        return this.cardType;
    }

    public final String getCustomField01() {
        return this.customField01;
    }

    public final GeoLocationInfoVO getGeoLocationInfo() {
        return this.geoLocationInfo;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final String getMid() {
        return this.mid;
    }

    public final SSMobileWalletCoreEnumType.SpendingPassthroughMethodType getPaymentGatewayChannelId() {
        return this.paymentGatewayChannelId;
    }

    public final String getProductDesc() {
        return this.productDesc;
    }

    public final String getTraceNo() {
        return this.traceNo;
    }

    public final SSUserProfileVO getUserProfile() {
        return this.userProfile;
    }

    /**
     * Nothing is trimmed or checked, so an empty or null approval code is stored and returned as
     * given.
     */
    public final void setApprovalCode(final String approvalCode) {

        try {

            this.approvalCode = approvalCode;
        } catch (SpendingPassthroughDetailException e) {
        }
    }

    /**
     * Only the reference is stored, so later changes to the passed SSBillPaymentDetailVO are
     * visible through getBillPaymentDetail.
     */
    public final void setBillPaymentDetail(final SSBillPaymentDetailVO billPaymentDetail) {

        try {

            this.billPaymentDetail = billPaymentDetail;
        } catch (SpendingPassthroughDetailException e) {
        }
    }

    public final void setCardType(final SSMobileWalletCoreEnumType.CardType cardType) {

        try {

            this.cardType = cardType;
        } catch (SpendingPassthroughDetailException e) {
        }
    }

    public final void setCustomField01(final String customField01) {

        try {

            this.customField01 = customField01;
        } catch (SpendingPassthroughDetailException e) {
        }
    }

    /**
     * The caller's GeoLocationInfoVO is shared, not copied. Passing null clears the location.
     */
    public final void setGeoLocationInfo(final GeoLocationInfoVO geoLocationInfo) {

        try {

            this.geoLocationInfo = geoLocationInfo;
        } catch (SpendingPassthroughDetailException e) {
        }
    }

    public final void setMerchantName(final String merchantName) {

        try {

            this.merchantName = merchantName;
        } catch (SpendingPassthroughDetailException e) {
        }
    }

    public final void setMid(final String mid) {

        try {
            this.mid = mid;
        } catch (SpendingPassthroughDetailException e) {
        }
    }

    /**
     * Null is accepted and clears the channel. No default channel is restored afterwards.
     */
    public final void setPaymentGatewayChannelId(final SSMobileWalletCoreEnumType.SpendingPassthroughMethodType paymentGatewayChannelId) {

        try {

            this.paymentGatewayChannelId = paymentGatewayChannelId;
        } catch (SpendingPassthroughDetailException e) {
        }
    }

    public final void setProductDesc(final String productDesc) {

        try {

            this.productDesc = productDesc;
        } catch (SpendingPassthroughDetailException e) {
        }
    }

    public final void setTraceNo(final String traceNo) {

        try {

            this.traceNo = traceNo;
        } catch (SpendingPassthroughDetailException e) {
        }
    }

    /**
     * The profile object is shared with the caller, so edits made to it after this call show up
     * here too.
     */
    public final void setUserProfile(final SSUserProfileVO userProfile) {

        try {

            this.userProfile = userProfile;
        } catch (SpendingPassthroughDetailException e) {
        }
    }
}
