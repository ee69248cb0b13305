/*
 * Carries a referral code and two tri-state flags behind the ReferralModel type key, and its
 * accessors read and write the fields directly.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;

/**
 * Model registered under ModelType.ReferralModel.
 */
public final class ReferralModelDAO extends BaseModelDAO {

    private String referralCode;
    /**
     * Both flags are Boolean wrappers, so they start null rather than false. Unboxing
     * isValidated() or isReferralRewardRedeemed() into a boolean before either is set throws
     * NullPointerException.
     */
    private Boolean isValidated;
    private Boolean isReferralRewardRedeemed;


    public ReferralModelDAO() {
        super(CoreServiceRegistry.ModelType.ReferralModel.toString());
    }

    public final String getReferralCode() {
        return referralCode;
    }

    public final void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public final Boolean isValidated() {
        return isValidated;
    }

    public final void setValidated(Boolean isValidated) {
        this.isValidated = isValidated;
    }

    public final Boolean isReferralRewardRedeemed() {
        return isReferralRewardRedeemed;
    }

    public final void setReferralRewardRedeemed(Boolean isReferralRewardRedeemed) {
        this.isReferralRewardRedeemed = isReferralRewardRedeemed;
    }
}
