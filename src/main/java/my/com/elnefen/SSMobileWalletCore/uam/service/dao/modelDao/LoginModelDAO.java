/*
 * Carries the values of a login exchange as one BaseModelDAO named by
 * CoreServiceRegistry.ModelType.LoginModel. These are the wallet id, login id and type, password,
 * biometric flag and hash, mobile country code, login mode, wallet user status, a PIN hash and its
 * update flag, an OtpDAO, session-creation data and two risk-profile assessment URLs. Accessors
 * only store and return fields, with no checks or links between them.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO;

/**
 * Model registered under ModelType.LoginModel.
 */
public final class LoginModelDAO extends BaseModelDAO {

    private String walletId;
    private String loginId;
    /**
     * loginTypeId, loginMode and walletUserStatus are primitive ints, so each reads 0 until set.
     * An unset value and an explicit 0 look the same to a caller.
     */
    private int loginTypeId;
    /**
     * Stored as given; this class does not hash, mask or clear it.
     */
    private String loginPassword;
    /**
     * Exposed as isBiometricEnabled and setBiometricEnabled, so bean-style tools name the property
     * biometricEnabled.
     */
    private boolean isBiometricEnabled;
    /**
     * Only the country code is a field here; no separate mobile number field sits beside it in
     * this model.
     */
    private String mobileNoCountryCode;
    private int loginMode;
    private int walletUserStatus;
    /**
     * Stored as a string with no format check.
     */
    private String cdcvmPinHash;
    /**
     * Independent of cdcvmPinHash: setting the hash does not raise this flag, and the flag can be
     * true while the hash is null.
     */
    private boolean isCdcvmUpdated;
    /**
     * Kept by reference, so caller and model share one OtpDAO.
     */
    private OtpDAO otp;
    /**
     * Shares its type with the field of the same name in InitModelDAO.
     */
    private UserSessionCreatedDataDAO userSessionCreatedData;
    /**
     * Like the same pair in InitModelDAO, both URLs are plain strings, null until set and not
     * checked.
     */
    private String riskProfileAssessmentRequestUrl;
    private String riskProfileAssessmentResponseUrl;
    /**
     * Held separately from isBiometricEnabled; a hash can be stored while the flag is false.
     */
    private String loginBiometricHash;


    public LoginModelDAO() {
        // The model name is the toString of ModelType.LoginModel.
        super(CoreServiceRegistry.ModelType.LoginModel.toString());
    }

    public final String getWalletId() {
        return walletId;
    }

    public final void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public final String getLoginId() {
        return loginId;
    }

    public final void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public final int getLoginTypeId() {
        return loginTypeId;
    }

    public final void setLoginTypeId(int loginTypeId) {
        this.loginTypeId = loginTypeId;
    }

    public final String getLoginPassword() {
        return loginPassword;
    }

    public final void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public final boolean isBiometricEnabled() {
        return isBiometricEnabled;
    }

    public final void setBiometricEnabled(boolean isBiometricEnabled) {
        this.isBiometricEnabled = isBiometricEnabled;
    }

    public final String getMobileNoCountryCode() {
        return mobileNoCountryCode;
    }

    public final void setMobileNoCountryCode(String mobileNoCountryCode) {
        this.mobileNoCountryCode = mobileNoCountryCode;
    }

    public final int getLoginMode() {
        return loginMode;
    }

    public final void setLoginMode(int loginMode) {
        this.loginMode = loginMode;
    }

    public final int getWalletUserStatus() {
        return walletUserStatus;
    }

    public final void setWalletUserStatus(int walletUserStatus) {
        this.walletUserStatus = walletUserStatus;
    }

    public final String getCdcvmPinHash() {
        return cdcvmPinHash;
    }

    public final void setCdcvmPinHash(String cdcvmPinHash) {
        this.cdcvmPinHash = cdcvmPinHash;
    }

    public final boolean isCdcvmUpdated() {
        return isCdcvmUpdated;
    }

    public final void setCdcvmUpdated(boolean isCdcvmUpdated) {
        this.isCdcvmUpdated = isCdcvmUpdated;
    }

    public final OtpDAO getOtp() {
        return otp;
    }

    public final void setOtp(OtpDAO otp) {
        this.otp = otp;
    }

    public final UserSessionCreatedDataDAO getUserSessionCreatedData() {
        return userSessionCreatedData;
    }

    public final void setUserSessionCreatedData(UserSessionCreatedDataDAO userSessionCreatedData) {
        this.userSessionCreatedData = userSessionCreatedData;
    }

    public final String getRiskProfileAssessmentRequestUrl() {
        return riskProfileAssessmentRequestUrl;
    }

    public final void setRiskProfileAssessmentRequestUrl(String riskProfileAssessmentRequestUrl) {
        this.riskProfileAssessmentRequestUrl = riskProfileAssessmentRequestUrl;
    }

    public final String getRiskProfileAssessmentResponseUrl() {
        return riskProfileAssessmentResponseUrl;
    }

    public final void setRiskProfileAssessmentResponseUrl(String riskProfileAssessmentResponseUrl) {
        this.riskProfileAssessmentResponseUrl = riskProfileAssessmentResponseUrl;
    }

    public final String getLoginBiometricHash() {
        return loginBiometricHash;
    }

    public final void setLoginBiometricHash(String loginBiometricHash) {
        this.loginBiometricHash = loginBiometricHash;
    }
}
