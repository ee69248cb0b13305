/*
 * Holds CRM configuration: three nested feature configs for coupons, partner CRM and points
 * redemption, plus referral texts and a referral-campaign flag. The nested configs are stored by
 * reference, so changes made to a CouponFeatureConfigDAO after it is set here show through
 * getCouponFeatureConfig. Unlike the coupon switches, the campaign flag is a boxed Boolean with
 * three states: true, false, and null when never set.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

public final class CrmConfigDAO {

	private CouponFeatureConfigDAO couponFeatureConfig;
	private PartnerCRMFeatureConfigDAO partnerCRMFeatureConfig;
	private RedeemPointsFeatureConfigDAO redeemPointsFeatureConfig;

	private String referFromDesc;
	private String referShareContent;
	private String referToDesc;
	/**
	 * Unboxing isReferralCampaignActive() into a primitive boolean throws NullPointerException
	 * when no value was set. Boolean.TRUE.equals on the result treats null as inactive.
	 */
	private Boolean isReferralCampaignActive;

	public CrmConfigDAO() {}

	public final CouponFeatureConfigDAO getCouponFeatureConfig() {
		return couponFeatureConfig;
	}

	public final PartnerCRMFeatureConfigDAO getPartnerCRMFeatureConfig() {
		return partnerCRMFeatureConfig;
	}

	public final RedeemPointsFeatureConfigDAO getRedeemPointsFeatureConfig() {
		return redeemPointsFeatureConfig;
	}

	public final String getReferFromDesc() {
		return referFromDesc;
	}

	public final String getReferShareContent() {
		return referShareContent;
	}

	public final String getReferToDesc() {
		return referToDesc;
	}

	/**
	 * Returns the boxed field unchanged, including null.
	 */
	public final Boolean isReferralCampaignActive() {
		return isReferralCampaignActive;
	}

	public final void setCouponFeatureConfig(final CouponFeatureConfigDAO couponFeatureConfig) {
		try {
			this.couponFeatureConfig = couponFeatureConfig;
		}
		catch (CrmConfigDAO$Exception e) {
		}
	}

	public final void setPartnerCRMFeatureConfig(final PartnerCRMFeatureConfigDAO partnerCRMFeatureConfig) {
		try {
			this.partnerCRMFeatureConfig = partnerCRMFeatureConfig;
		}
		catch (CrmConfigDAO$Exception e) {
		}
	}

	public final void setRedeemPointsFeatureConfig(final RedeemPointsFeatureConfigDAO redeemPointsFeatureConfig) {
		try {
			this.redeemPointsFeatureConfig = redeemPointsFeatureConfig;
		}
		catch (CrmConfigDAO$Exception e) {
		}
	}

	public final void setReferFromDesc(final String referFromDesc) {
		try {
			this.referFromDesc = referFromDesc;
		}
		catch (CrmConfigDAO$Exception e) {
		}
	}

	public final void setReferShareContent(final String referShareContent) {
		try {
			this.referShareContent = referShareContent;
		}
		catch (CrmConfigDAO$Exception e) {
		}
	}

	public final void setReferToDesc(final String referToDesc) {
		try {
			this.referToDesc = referToDesc;
		}
		catch (CrmConfigDAO$Exception e) {
		}
	}

	public final void setReferralCampaignActive(final Boolean isReferralCampaignActive) {
		try {
			this.isReferralCampaignActive = isReferralCampaignActive;
		}
		catch (CrmConfigDAO$Exception e) {
		}
	}

}
