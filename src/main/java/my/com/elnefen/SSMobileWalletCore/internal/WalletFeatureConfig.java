/*
 * Holds a snapshot of feature settings: three wrapper objects built from configuration sections
 * and four referral values, all changeable through setters. The DAO constructor copies everything
 * from a CrmConfigDAO in one pass. The no-argument constructor and a null DAO both leave every
 * field null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.CrmConfigDAO;

public class WalletFeatureConfig {

    private CouponFeatureConfig couponFeature;
    private PartnerFeatureFlags partnerCrmFeature;
    private RedeemPointFlags redeemPointsFeature;
    private Boolean referralCampaignActive;
    private String referFromDesc;
    private String referToDesc;
    private String referShareContent;

    public WalletFeatureConfig() {
    }

    /**
     * Each of the three feature sections is wrapped in a new object around the DAO's value; the
     * four referral values are stored directly, without wrapping.
     */
    public WalletFeatureConfig(CrmConfigDAO crmConfigDAO) {
        // A null DAO is tolerated: no setter runs, and the instance matches one from the
        // no-argument constructor.
        if(crmConfigDAO != null) {
            setPartnerCrmFeature(new PartnerFeatureFlags(crmConfigDAO.getPartnerCRMFeatureConfig()));
            setCouponFeature(new CouponFeatureConfig(crmConfigDAO.getCouponFeatureConfig()));
            setRedeemPointsFeature(new RedeemPointFlags(crmConfigDAO.getRedeemPointsFeatureConfig()));
            setReferralCampaignActive(crmConfigDAO.isReferralCampaignActive());
            setReferFromDesc(crmConfigDAO.getReferFromDesc());
            setReferToDesc(crmConfigDAO.getReferToDesc());
            setReferShareContent(crmConfigDAO.getReferShareContent());
        }
    }

    /**
     * Returns the stored reference rather than a copy.
     */
    public final CouponFeatureConfig getCouponFeature() {
        return this.couponFeature;
    }
    public final PartnerFeatureFlags getPartnerCrmFeature() {
        return this.partnerCrmFeature;
    }
    public final RedeemPointFlags getRedeemPointsFeature() {
        return this.redeemPointsFeature;
    }
    public final void setCouponFeature(CouponFeatureConfig couponFeatureConfig) {
        this.couponFeature = couponFeatureConfig;
    }
    public final void setPartnerCrmFeature(PartnerFeatureFlags partnerFeatureFlags) {
        this.partnerCrmFeature = partnerFeatureFlags;
    }
    public final void setRedeemPointsFeature(RedeemPointFlags referFriendRefreshFlags) {
        this.redeemPointsFeature = referFriendRefreshFlags;
    }

    public final void setReferralCampaignActive(Boolean isReferralCampaignActive) {
        this.referralCampaignActive = isReferralCampaignActive;
    }
    public final void setReferFromDesc(String referFromDesc){
        this.referFromDesc = referFromDesc;
    }
    public final void setReferToDesc(String referToDesc){
        this.referToDesc = referToDesc;
    }
    public final void setReferShareContent(String referShareContent){
        this.referShareContent = referShareContent;
    }
    public final String getReferFromDesc() {
        return this.referFromDesc;
    }
    public final String getReferToDesc() {
        return this.referToDesc;
    }
    public final String getReferShareContent() {
        return this.referShareContent;
    }
    /**
     * This is a boxed Boolean that is null after the no-argument constructor or a null DAO.
     * Unboxing it in a condition without a null check throws NullPointerException.
     */
    public final Boolean getReferralCampaignActive() {
        return this.referralCampaignActive;
    }

}
