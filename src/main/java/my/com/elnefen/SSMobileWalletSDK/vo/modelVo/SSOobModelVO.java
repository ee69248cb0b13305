package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOtpVO;

/**
 * The class is final, so no subclass can override these accessors even without the per-method
 * final.
 */
public final class SSOobModelVO extends SSResponseVO implements Serializable {
    private String oobId;
    /**
     * Boxed Boolean, so getApproved returns null when no value was set; unboxing it in a condition
     * then throws NullPointerException.
     */
    private Boolean approved;
    private String acsTransactionDate;
    /**
     * Primitive long, so it is 0 when never set and a zero amount cannot be told apart from a
     * missing one.
     */
    private long amount;
    private String currency;
    private String merchantName;
    /**
     * Kept as a String, so leading zeros such as "0042" are preserved.
     */
    private String last4digit;
    private SSOtpVO otp;
    private String tac;

    /**
     * @return the tac
     */
    public final String getTac() {
        return this.tac;
    }

    /**
     * @return the acsTransactionDate
     */
    public final String getAcsTransactionDate() {
        return acsTransactionDate;
    }

    /**
     * @return the amount
     */
    public final long getAmount() {
        return amount;
    }

    /**
     * @return the otp
     */
    public final SSOtpVO getOtp() {
        return otp;
    }

    /**
     * @return the approved
     */
    public final Boolean getApproved() {
        return approved;
    }

    /**
     * @return the currency
     */
    public final String getCurrency() {
        return currency;
    }

    /**
     * @return the last4digit
     */
    public final String getLast4digit() {
        return last4digit;
    }

    /**
     * @return the merchantName
     */
    public final String getMerchantName() {
        return merchantName;
    }

    /**
     * @return the oobId
     */
    public final String getOobId() {
        return oobId;
    }

    /**
     * @param acsTransactionDate the acsTransactionDate to set
     */
    public final void setAcsTransactionDate(String acsTransactionDate) {
        this.acsTransactionDate = acsTransactionDate;
    }

    /**
     * @param amount the amount to set
     */
    public final void setAmount(long amount) {
        this.amount = amount;
    }

    /**
     * @param otp the otp to set
     */
    public final void setOtp(SSOtpVO otp) {
        this.otp = otp;
    }

    /**
     * @param approved the approved to set
     */
    public final void setApproved(Boolean approved) {
        this.approved = approved;
    }

    /**
     * @param currency the currency to set
     */
    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * @param last4digit the last4digit to set
     */
    public final void setLast4digit(String last4digit) {
        this.last4digit = last4digit;
    }

    /**
     * @param merchantName the merchantName to set
     */
    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * @param oobId the oobId to set
     */
    public final void setOobId(String oobId) {
        this.oobId = oobId;
    }

    /**
     * @param tac the tac to set
     */
    public final void setTac(String tac) {
        this.tac = tac;
    }
}
