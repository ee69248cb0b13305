/*
 * Holds a referral code and two optional flags, reward redeemed and validated, alongside
 * SSResponseVO's wallet id and intent.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

public class SSReferralModelVO extends SSResponseVO {
    private String referralCode;
    /**
     * Boxed Boolean fields, so each flag has three states: true, false, or null when never set.
     */
    private Boolean isReferralRewardRedeemed;
    private Boolean isValidated;

    /**
     *
     * @return referralCode
     */
    public final String getReferralCode() {
        return referralCode;
    }

    /**
     *
     * @return isReferralRewardRedeemed
     */
    public final Boolean isReferralRewardRedeemed() {
        // Returns null when the flag was never set; using the result directly in a condition
        // unboxes it and throws NullPointerException in that case.
        return isReferralRewardRedeemed;
    }

    /**
     *
     * @return isValidated
     */
    public final Boolean isValidated() {
        return isValidated;
    }

    /**
     *
     * @param referralCode referral code
     */
    public final void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    /**
     *
     * @param isReferralRewardRedeemed boolean
     */
    public final void setReferralRewardRedeemed(Boolean isReferralRewardRedeemed) {
        this.isReferralRewardRedeemed = isReferralRewardRedeemed;
    }

    /**
     *
     * @param isValidated boolean
     */
    public final void setValidated(Boolean isValidated) {
        this.isValidated = isValidated;
    }
}
