package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOtpVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTopUpDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWithdrawalDetailVO;

/**
 * OTP step response with login, transaction, card and top-up or withdrawal fields. Every reference
 * field stays null until its setter runs.
 */
public class SSOtpModelVO extends SSResponseVO implements Serializable {
    private String transactionId;
    /**
     * Held apart from transactionId; nothing here links or checks the two ids.
     */
    private String transactionRequestId;
    private String loginId;
    /**
     * Core enum value; it is null when unset, so a switch on it would throw NullPointerException.
     */
    private SSMobileWalletCoreEnumType.LoginType loginType;
    private SSOtpVO otp;
    private SSMobileWalletCoreEnumType.LoginMode loginMode;
    private SSStatusVO status;
    /**
     * The request and response URLs are stored as plain strings and are not parsed or checked
     * here.
     */
    private String riskProfileAssessmentRequestUrl;
    private String riskProfileAssessmentResponseUrl;
    /**
     * Primitive boolean, false when never set; the accessors are isCDCVMSetupRequired and
     * setCDCVMSetupRequired.
     */
    private boolean isCDCVMSetupRequired;
    /**
     * Held apart from newMobileNo; nothing here joins the two or checks either.
     */
    private String newMobileNoCountryCode;
    private String newMobileNo;
    /**
     * A separate field from the walletId inherited from SSResponseVO; setting one does not touch
     * the other.
     */
    private String supplementWalletId;
    /**
     * Stored by reference, so later changes to the card object show through this model.
     */
    private SSWalletCardVO selectedWalletCard;
    /**
     * The top-up and withdrawal details are independent fields, and both may be set at once.
     */
    private SSTopUpDetailVO topUpDetail;
    private SSWithdrawalDetailVO withdrawalDetail;

    /**
     * @return the isCDCVMSetupRequired
     */
    public final boolean isCDCVMSetupRequired() {
        return isCDCVMSetupRequired;
    }

    /**
     * @return the loginId
     */
    public final String getLoginId() {
        return loginId;
    }

    /**
     * @return the withdrawalDetail
     */
    public final SSWithdrawalDetailVO getWithdrawalDetail() {
        return withdrawalDetail;
    }

    /**
     * @return the loginMode
     */
    public final SSMobileWalletCoreEnumType.LoginMode getLoginMode() {
        return loginMode;
    }

    /**
     * @param loginMode the loginMode to set
     */
    public final void setLoginMode(SSMobileWalletCoreEnumType.LoginMode loginMode) {
        this.loginMode = loginMode;
    }

    /**
     * @return the loginType
     */
    public final SSMobileWalletCoreEnumType.LoginType getLoginType() {
        return loginType;
    }

    /**
     * @param loginType the loginType to set
     */
    public final void setLoginType(SSMobileWalletCoreEnumType.LoginType loginType) {
        this.loginType = loginType;
    }

    /**
     * @return the otp
     */
    public final SSOtpVO getOtp() {
        return otp;
    }

    /**
     * @param otp the otp to set
     */
    public final void setOtp(SSOtpVO otp) {
        this.otp = otp;
    }

    /**
     * @return the riskProfileAssessmentRequestUrl
     */
    public final String getRiskProfileAssessmentRequestUrl() {
        return riskProfileAssessmentRequestUrl;
    }

    /**
     * @return the riskProfileAssessmentResponseUrl
     */
    public final String getRiskProfileAssessmentResponseUrl() {
        return riskProfileAssessmentResponseUrl;
    }

    /**
     * @param riskProfileAssessmentRequestUrl the riskProfileAssessmentRequestUrl to set
     */
    public final void setRiskProfileAssessmentRequestUrl(String riskProfileAssessmentRequestUrl) {
        this.riskProfileAssessmentRequestUrl = riskProfileAssessmentRequestUrl;
    }

    /**
     * @param riskProfileAssessmentResponseUrl the riskProfileAssessmentResponseUrl to set
     */
    public final void setRiskProfileAssessmentResponseUrl(String riskProfileAssessmentResponseUrl) {
        this.riskProfileAssessmentResponseUrl = riskProfileAssessmentResponseUrl;
    }

    /**
     * @return the status
     */
    public final SSStatusVO getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public final void setStatus(SSStatusVO status) {
        this.status = status;
    }

    /**
     * @return the topUpDetail
     */
    public final SSTopUpDetailVO getTopUpDetail() {
        return topUpDetail;
    }

    /**
     * @return the transactionId
     */
    public final String getTransactionId() {
        return transactionId;
    }

    /**
     * @param transactionId the transactionId to set
     */
    public final void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * @return the newMobileNo
     */
    public final String getNewMobileNo() {
        return newMobileNo;
    }

    /**
     * @param newMobileNo the newMobileNo to set
     */
    public final void setNewMobileNo(String newMobileNo) {
        this.newMobileNo = newMobileNo;
    }

    /**
     * @return the newMobileNoCountryCode
     */
    public final String getNewMobileNoCountryCode() {
        return newMobileNoCountryCode;
    }

    /**
     * @param newMobileNoCountryCode the newMobileNoCountryCode to set
     */
    public final void setNewMobileNoCountryCode(String newMobileNoCountryCode) {
        this.newMobileNoCountryCode = newMobileNoCountryCode;
    }

    /**
     * @return transaction request id
     */
    public final String getTransactionRequestId() {
        return transactionRequestId;
    }

    /**
     * @param transactionRequestId the transaction request id
     */
    public final void setTransactionRequestId(String transactionRequestId) {
        this.transactionRequestId = transactionRequestId;
    }

    public final void setSupplementWalletId(String supplementWalletId) {
        this.supplementWalletId = supplementWalletId;
    }

    public final String getSupplementWalletId() {
        return this.supplementWalletId;
    }

    /**
     * @param isCDCVMSetupRequired the isCDCVMSetupRequired to set
     */
    public final void setCDCVMSetupRequired(boolean isCDCVMSetupRequired) {
        this.isCDCVMSetupRequired = isCDCVMSetupRequired;
    }

    /**
     * @param loginId the loginId to set
     */
    public final void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    /**
     * @param topUpDetail the topUpDetail to set
     */
    public final void setTopUpDetail(SSTopUpDetailVO topUpDetail) {
        this.topUpDetail = topUpDetail;
    }

    /**
     * @param withdrawalDetail the withdrawalDetail to set
     */
    public final void setWithdrawalDetail(SSWithdrawalDetailVO withdrawalDetail) {
        this.withdrawalDetail = withdrawalDetail;
    }

    public final SSWalletCardVO getSelectedWalletCard() {
        return this.selectedWalletCard;
    }

    public final void setSelectedWalletCard(SSWalletCardVO selectedWalletCard) {
        this.selectedWalletCard = selectedWalletCard;
    }
}
