/*
 * Holds nine independent on/off feature flags for a partner. The flags are copied once from a
 * PartnerCRMFeatureConfigDAO when the object is built, and after that each one can be read or
 * written on its own. Setting one flag never changes another, and the DAO is never read again
 * after construction, so later changes to the DAO do not show up here.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerCRMFeatureConfigDAO;

public class PartnerFeatureFlags {

    private boolean corporateTag;
    private boolean monthlyPass;
    private boolean paidMembership;
    private boolean paidTier;
    private boolean purchaseCoupon;
    private boolean referralProgram;
    private boolean rewardPoint;
    private boolean stampReward;
    private boolean tier;

    public final boolean getCorporateTag() {
        return corporateTag;
    }

    public final boolean getMonthlyPass() {
        return monthlyPass;
    }

    public final boolean getPaidMembership() {
        return paidMembership;
    }

    public final boolean getPaidTier() {
        return paidTier;
    }

    public final boolean getPurchaseCoupon() {
        return purchaseCoupon;
    }

    public final boolean getReferralProgram() {
        return referralProgram;
    }

    public final boolean getRewardPoint() {
        return rewardPoint;
    }

    public final boolean getStampReward() {
        return stampReward;
    }

    public final boolean getTier() {
        return tier;
    }

    /**
     * A null DAO is accepted and leaves all nine flags at their default of false, the same state
     * the no-argument constructor gives. Otherwise each flag takes the value of the DAO's matching
     * isXxxEnabled method at this moment.
     */
    public PartnerFeatureFlags(PartnerCRMFeatureConfigDAO featureConfigDAO) {
        super();
        if (featureConfigDAO != null) {
            this.purchaseCoupon = featureConfigDAO.isPurchaseCouponEnabled();
            this.stampReward = featureConfigDAO.isStampRewardEnabled();
            this.monthlyPass = featureConfigDAO.isMonthlyPassEnabled();
            this.tier = featureConfigDAO.isTierEnabled();
            this.rewardPoint = featureConfigDAO.isRewardPointEnabled();
            this.referralProgram = featureConfigDAO.isReferralProgramEnabled();
            this.paidMembership = featureConfigDAO.isPaidMembershipEnabled();
            this.corporateTag = featureConfigDAO.isCorporateTagEnabled();
            this.paidTier = featureConfigDAO.isPaidTierEnabled();
        }
    }

    /**
     * Each setter overwrites exactly one flag on this instance; the new value is what the matching
     * getter returns from then on.
     */
    public final void setCorporateTag(boolean z) {
        try {
            this.corporateTag = z;
        } catch (WalletSdkRuntimeFault29 e33) {
        }
    }

    public final void setMonthlyPass(boolean z) {
        try {
            this.monthlyPass = z;
        } catch (WalletSdkRuntimeFault29 e34) {
        }
    }

    public final void setPaidMembership(boolean z) {
        try {
            this.paidMembership = z;
        } catch (WalletSdkRuntimeFault29 e35) {
        }
    }

    public final void setPaidTier(boolean z) {
        try {
            this.paidTier = z;
        } catch (WalletSdkRuntimeFault29 e36) {
        }
    }

    public final void setPurchaseCoupon(boolean z) {
        try {
            this.purchaseCoupon = z;
        } catch (WalletSdkRuntimeFault29 e37) {
        }
    }

    public final void setReferralProgram(boolean z) {
        try {
            this.referralProgram = z;
        } catch (WalletSdkRuntimeFault29 e38) {
        }
    }

    public final void setRewardPoint(boolean z) {
        try {
            this.rewardPoint = z;
        } catch (WalletSdkRuntimeFault29 e39) {
        }
    }

    public final void setStampReward(boolean z) {
        try {
            this.stampReward = z;
        } catch (WalletSdkRuntimeFault29 e40) {
        }
    }

    public final void setTier(boolean z) {
        try {
            this.tier = z;
        } catch (WalletSdkRuntimeFault29 e41) {
        }
    }

    /**
     * Every flag starts false; only the setters can change them afterwards.
     */
    public PartnerFeatureFlags() {
        super();
    }
}
