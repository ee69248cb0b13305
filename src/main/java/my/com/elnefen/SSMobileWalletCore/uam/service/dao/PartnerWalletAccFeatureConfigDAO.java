package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

/**
 *  Features configurable by Partner for Wallet Account
 */
@SuppressWarnings("unused") public final class PartnerWalletAccFeatureConfigDAO {

	// Attributes
	private boolean isAdvanceAccountEnabled;
	/**
	 * Primitive flags default to false, so every wallet account feature reads as disabled until
	 * set.
	 */
	private boolean isApplyCardEnabled;
	private boolean isBindCardEnabled;
	private boolean isMultiplePremiumCardEnabled;
	/**
	 * The partition balance and shared balance flags are separate fields. Both can be true at
	 * once, or either can be true while multiple premium cards are off, so readers must decide
	 * which one takes effect.
	 */
	private boolean isMultiplePremiumCardPartitionBalance;
	private boolean isMultiplePremiumCardSharedBalance;
	private boolean isPreIssuedCardEnabled;
	/**
	 * The advance account and premium account flags are independent. Both, one or neither may be
	 * true.
	 */
	private boolean isPremiumAccountEnabled;

	/**
	 * This method is to check whether the wallet acc is of type advance account.
	 */
	public final boolean isAdvanceAccountEnabled() {
		// A false result cannot tell an explicit disable apart from a flag that was never set.
		return this.isAdvanceAccountEnabled;
	}

	/**
	 * This method is to check whether apply card is enabled.
	 */
	public final boolean isApplyCardEnabled() {
		return this.isApplyCardEnabled;
	}

	/**
	 * This method is to check whether bind card is enabled.
	 */
	public final boolean isBindCardEnabled() {
		return this.isBindCardEnabled;
	}

	/**
	 * This method is to check whether multiple card allowed per account
	 */
	public final boolean isMultiplePremiumCardEnabled() {
		return this.isMultiplePremiumCardEnabled;
	}

	/**
	 * This method is to check whether partition balance enabled for multi card per account
	 */
	public final boolean isMultiplePremiumCardPartitionBalance() {
		// Reads only the partition flag. The shared balance flag is not consulted, so both may
		// report true.
		return this.isMultiplePremiumCardPartitionBalance;
	}

	/**
	 * This method is to check whether shared balance enabled for multi card per account
	 */
	public final boolean isMultiplePremiumCardSharedBalance() {
		// Reads only the shared flag. The partition balance flag is not consulted, so both may
		// report true.
		return this.isMultiplePremiumCardSharedBalance;
	}

	/**
	 * This method is to check whether pre-issued card is enabled.
	 */
	public final boolean isPreIssuedCardEnabled() {
		return this.isPreIssuedCardEnabled;
	}

	/**
	 * This method is to check whether wallet is of type premium account
	 */
	public final boolean isPremiumAccountEnabled() {
		return this.isPremiumAccountEnabled;
	}

	/**
	 * This method is to set whether the wallet acc is of type advance account.
	 */
	public final void setAdvanceAccountEnabled(boolean isAdvanceAccountEnabled) {
		try {
			this.isAdvanceAccountEnabled = isAdvanceAccountEnabled;
		} catch (PartnerWalletAccFeatureConfigDAOException error) {
		}
	}

	/**
	 * This method is to set whether apply card is enabled.
	 */
	public final void setApplyCardEnabled(boolean isApplyCardEnabled) {
		try {
			this.isApplyCardEnabled = isApplyCardEnabled;
		} catch (PartnerWalletAccFeatureConfigDAOException error) {
		}
	}

	/**
	 * This method is to set whether bind card is enabled.
	 */
	public final void setBindCardEnabled(boolean isBindCardEnabled) {
		try {
			this.isBindCardEnabled = isBindCardEnabled;
		} catch (PartnerWalletAccFeatureConfigDAOException error) {
		}
	}

	/**
	 * This method is to set whether multiple card allowed per account
	 */
	public final void setMultiplePremiumCardEnabled(boolean isMultiplePremiumCardEnabled) {
		try {
			// Setting this false does not clear the partition or shared balance flags.
			this.isMultiplePremiumCardEnabled = isMultiplePremiumCardEnabled;
		} catch (PartnerWalletAccFeatureConfigDAOException error) {
		}
	}

	/**
	 * This method is to set whether partition balance enabled for multi card per account
	 */
	public final void setMultiplePremiumCardPartitionBalance(boolean isMultiplePremiumCardPartitionBalance) {
		try {
			// Setting partition balance to true does not clear shared balance.
			this.isMultiplePremiumCardPartitionBalance = isMultiplePremiumCardPartitionBalance;
		} catch (PartnerWalletAccFeatureConfigDAOException error) {
		}
	}

	/**
	 * This method is to set whether shared balance enabled for multi card per account
	 */
	public final void setMultiplePremiumCardSharedBalance(boolean isMultiplePremiumCardSharedBalance) {
		try {
			// Setting shared balance to true does not clear partition balance.
			this.isMultiplePremiumCardSharedBalance = isMultiplePremiumCardSharedBalance;
		} catch (PartnerWalletAccFeatureConfigDAOException error) {
		}
	}

	/**
	 * This method is to set whether pre-issued card is enabled.
	 */
	public final void setPreIssuedCardEnabled(boolean isPreIssuedCardEnabled) {
		try {
			this.isPreIssuedCardEnabled = isPreIssuedCardEnabled;
		} catch (PartnerWalletAccFeatureConfigDAOException error) {
		}
	}

	/**
	 * This method is to set whether wallet is of type premium account
	 */
	public final void setPremiumAccountEnabled(boolean isPremiumAccountEnabled) {
		try {
			this.isPremiumAccountEnabled = isPremiumAccountEnabled;
		} catch (PartnerWalletAccFeatureConfigDAOException error) {
		}
	}
}
