/*
 * Holds nine CRM feature switches for a partner as primitive booleans, read through is-prefixed
 * getters and written through matching setters. A new instance has every flag false until its
 * setter is called, and there is no constructor, validation or required call order. Each setter
 * stores its argument inside a try that catches PartnerCRMFeatureConfigDAOException and drops it,
 * so a caller never sees an error from a setter.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

/**
 *  Features configurable by Partner for CRM
 */
@SuppressWarnings("unused") public final class PartnerCRMFeatureConfigDAO {

	/**
	 * These are primitive booleans, so an unset flag reads false rather than null, unlike the
	 * Boolean redirect flag in PartnerAppInfoDAO.
	 */
	private boolean isCorporateTagEnabled;
	private boolean isMonthlyPassEnabled;
	private boolean isPaidMembershipEnabled;
	private boolean isPaidTierEnabled;
	private boolean isPurchaseCouponEnabled;
	private boolean isReferralProgramEnabled;
	private boolean isRewardPointEnabled;
	private boolean isStampRewardEnabled;
	private boolean isTierEnabled;

	/**
	 * Under JavaBeans naming, this getter and setCorporateTagEnabled form the property
	 * corporateTagEnabled, without the is prefix the field carries.
	 */
	public final boolean isCorporateTagEnabled() {
		return this.isCorporateTagEnabled;
	}

	public final boolean isMonthlyPassEnabled() {
		return this.isMonthlyPassEnabled;
	}

	public final boolean isPaidMembershipEnabled() {
		return this.isPaidMembershipEnabled;
	}

	public final boolean isPaidTierEnabled() {
		return this.isPaidTierEnabled;
	}

	public final boolean isPurchaseCouponEnabled() {
		return this.isPurchaseCouponEnabled;
	}

	public final boolean isReferralProgramEnabled() {
		return this.isReferralProgramEnabled;
	}

	public final boolean isRewardPointEnabled() {
		return this.isRewardPointEnabled;
	}

	public final boolean isStampRewardEnabled() {
		return this.isStampRewardEnabled;
	}

	public final boolean isTierEnabled() {
		return this.isTierEnabled;
	}

	public final void setCorporateTagEnabled(boolean corporateTagEnabled) {
		try {
			this.isCorporateTagEnabled = corporateTagEnabled;
		} catch (PartnerCRMFeatureConfigDAOException error) {
		}
	}

	/**
	 * The parameter name starts with a capital letter, so it differs from the field, and the this.
	 * prefix is not needed here.
	 */
	public final void setMonthlyPassEnabled(boolean MonthlyPassEnabled) {
		try {
			this.isMonthlyPassEnabled = MonthlyPassEnabled;
		} catch (PartnerCRMFeatureConfigDAOException error) {
		}
	}

	public final void setPaidMembershipEnabled(boolean PaidMembershipEnabled) {
		try {
			this.isPaidMembershipEnabled = PaidMembershipEnabled;
		} catch (PartnerCRMFeatureConfigDAOException error) {
		}
	}

	public final void setPaidTierEnabled(boolean PaidTierEnabled) {
		try {
			this.isPaidTierEnabled = PaidTierEnabled;
		} catch (PartnerCRMFeatureConfigDAOException error) {
		}
	}

	public final void setPurchaseCouponEnabled(boolean isPurchaseCouponEnabled) {
		try {
			// The parameter has the same name as the field, so this. is required; without it the
			// parameter would be assigned to itself and the field would stay false.
			this.isPurchaseCouponEnabled = isPurchaseCouponEnabled;
		} catch (PartnerCRMFeatureConfigDAOException error) {
		}
	}

	public final void setReferralProgramEnabled(boolean isReferralProgramEnabled) {
		try {
			this.isReferralProgramEnabled = isReferralProgramEnabled;
		} catch (PartnerCRMFeatureConfigDAOException error) {
		}
	}

	public final void setRewardPointEnabled(boolean isRewardPointEnabled) {
		try {
			this.isRewardPointEnabled = isRewardPointEnabled;
		} catch (PartnerCRMFeatureConfigDAOException error) {
		}
	}

	public final void setStampRewardEnabled(boolean isStampRewardEnabled) {
		try {
			this.isStampRewardEnabled = isStampRewardEnabled;
		} catch (PartnerCRMFeatureConfigDAOException error) {
		}
	}

	public final void setTierEnabled(boolean isTierEnabled) {
		try {
			this.isTierEnabled = isTierEnabled;
		} catch (PartnerCRMFeatureConfigDAOException error) {
		}
	}
}
