/*
 * Holds registration response data: a transaction request id, gateway base and request URLs, the
 * identification types offered, existing-user and terms-accepted flags, an eKYC OCR result, a user
 * profile and a referral merchant code. These sit on top of what SSLoginModelVO holds, so an
 * instance can be passed wherever that type is expected. Every member is a plain field with a
 * getter and setter, with no checks or defaults beyond Java's own.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.util.List;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSEkycOcrVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSIdentificationTypeVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO;

public class SSRegisterModelVO extends SSLoginModelVO {
    private String transactionRequestId;
    private String gatewayRequestUrl;
    private String gatewayBaseUrl;
    /**
     * Unlike the wildcard lists in the other models here, this list has a concrete element type,
     * so its getter needs no cast.
     */
    private List<SSIdentificationTypeVO> identificationTypeList;
    /**
     * Both flags default to false until their setters run.
     */
    private boolean isExistingUser;
    private boolean isAgreeTermAndConditions;
    private SSEkycOcrVO ekycOcr;
    private SSUserProfileVO userProfile;
    private String referralMerchantCode;

    public final SSEkycOcrVO getEkycOcr() {
        return ekycOcr;
    }

    public final String getGatewayBaseUrl() {
        return gatewayBaseUrl;
    }

    public final String getGatewayRequestUrl() {
        return gatewayRequestUrl;
    }

    /**
     * Returns the stored list itself, not a copy; null until setIdentificationTypeList is called.
     */
    public final List<SSIdentificationTypeVO> getIdentificationTypeList() {
        return identificationTypeList;
    }

    public final String getReferralMerchantCode() {
        return referralMerchantCode;
    }

    public final String getTransactionRequestId() {
        return transactionRequestId;
    }

    public final SSUserProfileVO getUserProfile() {
        return userProfile;
    }

    public final boolean isAgreeTermAndConditions() {
        return isAgreeTermAndConditions;
    }

    public final boolean isExistingUser() {
        return isExistingUser;
    }

    public final void setAgreeTermAndConditions(boolean isAgreeTermAndConditions) {
        this.isAgreeTermAndConditions = isAgreeTermAndConditions;
    }

    public final void setEkycOcr(SSEkycOcrVO ekycOcr) {
        this.ekycOcr = ekycOcr;
    }

    public final void setExistingUser(boolean isExistingUser) {
        this.isExistingUser = isExistingUser;
    }

    public final void setGatewayBaseUrl(String gatewayBaseUrl) {
        this.gatewayBaseUrl = gatewayBaseUrl;
    }

    public final void setGatewayRequestUrl(String gatewayRequestUrl) {
        this.gatewayRequestUrl = gatewayRequestUrl;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show up here.
     */
    public final void setIdentificationTypeList(List<SSIdentificationTypeVO> identificationTypeList) {
        this.identificationTypeList = identificationTypeList;
    }

    public final void setReferralMerchantCode(String referralMerchantCode) {
        this.referralMerchantCode = referralMerchantCode;
    }

    public final void setTransactionRequestId(String transactionRequestId) {
        this.transactionRequestId = transactionRequestId;
    }

    public final void setUserProfile(SSUserProfileVO userProfile) {
        this.userProfile = userProfile;
    }
}
