/*
 * Gathers in one mutable bean everything an otp step may need to carry. That includes login and
 * wallet identifiers, a new mobile number with its country code, transaction identifiers, the
 * nested otp and session payloads, and risk profile assessment URLs. It also holds the selected
 * card with top-up or withdrawal detail, a status, and approval, amount, currency, merchant and
 * date values. The constructor sets only the model type key through BaseModelDAO. Every other
 * member is a plain field whose getter and setter store and return values as given, without
 * checks, conversion or copying, so callers decide which subset to fill.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import my.com.elnefen.SSMobileWalletCore.service.dao.TopUpDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WithdrawalDetailDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO;

/**
 * Model registered under ModelType.OtpModel.
 */
public final class OtpModelDAO extends BaseModelDAO {

    private String walletId;
    private String loginId;
    /**
     * loginTypeId and loginMode are plain ints with no range enforced here, and both read 0 until
     * set, so a stored 0 cannot be told apart from unset.
     */
    private int loginTypeId;
    private int loginMode;
    /**
     * The new number and its country code are held as two separate strings, and nothing here joins
     * or checks them.
     */
    private String newMobileNo;
    private String newMobileNoCountryCode;
    private String supplementWalletId;
    private String transactionRequestId;
    private String transactionId;
    /**
     * Nested objects are held by reference, so getOtp, getUserSessionCreatedData and the other
     * object getters return the very instance that was set, or null.
     */
    private OtpDAO otp;
    private UserSessionCreatedDataDAO userSessionCreatedData;
    /**
     * The request and response URLs are two independent strings, and neither setter validates or
     * links them.
     */
    private String riskProfileAssessmentRequestUrl;
    private String riskProfileAssessmentResponseUrl;
    private WalletCardDAO selectedWalletCard;
    private TopUpDetailDAO topUpDetaill;
    private WithdrawalDetailDAO withdrawalDetail;
    private StatusDAO status;
    private String oobId;
    /**
     * isApproved is a primitive, so it reads false until setApproved is called, and the bean
     * property exposed by isApproved() and setApproved is approved.
     */
    private boolean isApproved;
    /**
     * amount is stored as a long exactly as passed, with no unit conversion or sign check, and it
     * reads 0 until set.
     */
    private long amount;
    private String currency;
    private String merchantName;
    /**
     * acsTransactionDate is kept as a raw string, and nothing here parses it or checks its format.
     */
    private String acsTransactionDate;
    /**
     * tac and last4digit are plain strings, stored and returned without trimming or length checks.
     */
    private String tac;
    private String last4digit;


    /**
     * Passes the OtpModel constant's toString() to BaseModelDAO as this model's type key, and
     * every other field keeps its Java default.
     */
    public OtpModelDAO() {
        super(CoreServiceRegistry.ModelType.OtpModel.toString());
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

    public final int getLoginMode() {
        return loginMode;
    }

    public final void setLoginMode(int loginMode) {
        this.loginMode = loginMode;
    }

    public final String getNewMobileNo() {
        return newMobileNo;
    }

    public final void setNewMobileNo(String newMobileNo) {
        this.newMobileNo = newMobileNo;
    }

    public final String getNewMobileNoCountryCode() {
        return newMobileNoCountryCode;
    }

    public final void setNewMobileNoCountryCode(String newMobileNoCountryCode) {
        this.newMobileNoCountryCode = newMobileNoCountryCode;
    }

    public final String getSupplementWalletId() {
        return supplementWalletId;
    }

    public final void setSupplementWalletId(String supplementWalletId) {
        this.supplementWalletId = supplementWalletId;
    }

    public final String getTransactionRequestId() {
        return transactionRequestId;
    }

    public final void setTransactionRequestId(String transactionRequestId) {
        this.transactionRequestId = transactionRequestId;
    }

    public final String getTransactionId() {
        return transactionId;
    }

    public final void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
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

    public final WalletCardDAO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public final void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
        this.selectedWalletCard = selectedWalletCard;
    }

    public final TopUpDetailDAO getTopUpDetaill() {
        return topUpDetaill;
    }

    public final void setTopUpDetaill(TopUpDetailDAO topUpDetaill) {
        this.topUpDetaill = topUpDetaill;
    }

    public final WithdrawalDetailDAO getWithdrawalDetail() {
        return withdrawalDetail;
    }

    public final void setWithdrawalDetail(WithdrawalDetailDAO withdrawalDetail) {
        this.withdrawalDetail = withdrawalDetail;
    }

    public final StatusDAO getStatus() {
        return status;
    }

    public final void setStatus(StatusDAO status) {
        this.status = status;
    }

    public final String getOobId() {
        return oobId;
    }

    public final void setOobId(String oobId) {
        this.oobId = oobId;
    }

    public final boolean isApproved() {
        return isApproved;
    }

    public final void setApproved(boolean isApproved) {
        this.isApproved = isApproved;
    }

    public final long getAmount() {
        return amount;
    }

    public final void setAmount(long amount) {
        this.amount = amount;
    }

    public final String getCurrency() {
        return currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final String getMerchantName() {
        return merchantName;
    }

    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public final String getAcsTransactionDate() {
        return acsTransactionDate;
    }

    public final void setAcsTransactionDate(String acsTransactionDate) {
        this.acsTransactionDate = acsTransactionDate;
    }

    public final String getTac() {
        return tac;
    }

    public final void setTac(String tac) {
        this.tac = tac;
    }

    public final String getLast4digit() {
        return last4digit;
    }

    public final void setLast4digit(String last4digit) {
        this.last4digit = last4digit;
    }
}
