/*
 * Collects the inputs and results of a registration flow in one mutable bean. It holds login
 * credentials and identifiers, consent and existing-user flags, referral codes, a nested user
 * profile, an EkycOcrDAO, otp and session payloads, and several URL and key strings. The
 * constructor sets only the model type key through BaseModelDAO. Each field has a matching getter
 * and setter that return or store the value as given, so the code that fills the bean decides
 * which fields matter at each stage.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import my.com.elnefen.SSMobileWalletCore.service.dao.EkycOcrDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO;

/**
 * Model registered under ModelType.RegisterModel.
 */
public final class RegisterModelDAO extends BaseModelDAO {

    private String walletId;
    private String loginId;
    /**
     * loginTypeId is a primitive int with no range enforced here, and it reads 0 before
     * setLoginTypeId runs.
     */
    private int loginTypeId;
    private String loginPassword;
    /**
     * isAgreeTermAndConditions and isExistingUser are primitive booleans that read false until
     * set. isValidated below is a Boolean wrapper, so it can also be null, and unboxing it then
     * throws NullPointerException.
     */
    private boolean isAgreeTermAndConditions;
    /**
     * referralCode and referralMerchantCode are independent strings, and nothing here requires
     * one, both or neither.
     */
    private String referralCode;
    private String referralMerchantCode;
    private boolean isExistingUser;
    private Boolean isValidated;
    /**
     * Nested objects are stored and returned by reference, so changes made through getUserProfile,
     * getEkycOcr, getOtp or getUserSessionCreatedData affect this model's own instances.
     */
    private UserProfileDAO userProfile;
    private EkycOcrDAO ekycOcr;
    private OtpDAO otp;
    private UserSessionCreatedDataDAO userSessionCreatedData;
    /**
     * The risk profile assessment request and response URLs are stored unchecked, the same pair of
     * fields that OtpModelDAO and UpdateProfileModelDAO carry.
     */
    private String riskProfileAssessmentRequestUrl;
    private String riskProfileAssessmentResponseUrl;
    private String transactionRequestId;
    /**
     * The gateway base and request URLs are kept as separate strings and are never combined in
     * this class.
     */
    private String gatewayBaseUrl;
    private String gatewayRequestUrl;
    private String otpSecKey;


    /**
     * Hands the RegisterModel constant's toString() to the base class, and every other field keeps
     * its Java default.
     */
    public RegisterModelDAO() {
        super(CoreServiceRegistry.ModelType.RegisterModel.toString());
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

    public final boolean isAgreeTermAndConditions() {
        return isAgreeTermAndConditions;
    }

    public final void setAgreeTermAndConditions(boolean isAgreeTermAndConditions) {
        this.isAgreeTermAndConditions = isAgreeTermAndConditions;
    }

    public final String getReferralCode() {
        return referralCode;
    }

    public final void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public final String getReferralMerchantCode() {
        return referralMerchantCode;
    }

    public final void setReferralMerchantCode(String referralMerchantCode) {
        this.referralMerchantCode = referralMerchantCode;
    }

    public final boolean isExistingUser() {
        return isExistingUser;
    }

    public final void setExistingUser(boolean isExistingUser) {
        this.isExistingUser = isExistingUser;
    }

    public final Boolean isValidated() {
        return isValidated;
    }

    public final void setValidated(Boolean isValidated) {
        this.isValidated = isValidated;
    }

    public final UserProfileDAO getUserProfile() {
        return userProfile;
    }

    public final void setUserProfile(UserProfileDAO userProfile) {
        this.userProfile = userProfile;
    }

    public final EkycOcrDAO getEkycOcr() {
        return ekycOcr;
    }

    public final void setEkycOcr(EkycOcrDAO ekycOcr) {
        this.ekycOcr = ekycOcr;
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

    public final String getTransactionRequestId() {
        return transactionRequestId;
    }

    public final void setTransactionRequestId(String transactionRequestId) {
        this.transactionRequestId = transactionRequestId;
    }

    public final String getGatewayBaseUrl() {
        return gatewayBaseUrl;
    }

    public final void setGatewayBaseUrl(String gatewayBaseUrl) {
        this.gatewayBaseUrl = gatewayBaseUrl;
    }

    public final String getGatewayRequestUrl() {
        return gatewayRequestUrl;
    }

    public final void setGatewayRequestUrl(String gatewayRequestUrl) {
        this.gatewayRequestUrl = gatewayRequestUrl;
    }

    public final String getOtpSecKey() {
        return otpSecKey;
    }

    public final void setOtpSecKey(String otpSecKey) {
        this.otpSecKey = otpSecKey;
    }
}
