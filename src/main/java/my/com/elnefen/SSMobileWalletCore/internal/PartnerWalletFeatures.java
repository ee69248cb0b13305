package my.com.elnefen.SSMobileWalletCore.internal;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerWalletAccFeatureConfigDAO;

/**
 * The wallet account features of the partner, copied from its config as UserPermissionFeatures
 * copies the user's: only the flags the screens and managers read. A missing config leaves every
 * flag false.
 */
public class PartnerWalletFeatures {

    private boolean applyCardEnabled;
    private boolean multiplePremiumCardSharedBalance;
    private boolean multiplePremiumCardPartitionBalance;

    public PartnerWalletFeatures(PartnerWalletAccFeatureConfigDAO config) {
        if (config != null) {
            this.applyCardEnabled = config.isApplyCardEnabled();
            this.multiplePremiumCardSharedBalance = config.isMultiplePremiumCardSharedBalance();
            this.multiplePremiumCardPartitionBalance = config.isMultiplePremiumCardPartitionBalance();
        }
    }

    public final boolean getIsApplyCardEnabled() {
        return applyCardEnabled;
    }

    public final boolean isMultiplePremiumCardSharedBalance() {
        return multiplePremiumCardSharedBalance;
    }

    public final boolean isMultiplePremiumCardPartitionBalance() {
        return multiplePremiumCardPartitionBalance;
    }
}
