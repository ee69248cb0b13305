package my.com.elnefen.SSMobileWalletCore.internal;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.RedeemPointsFeatureConfigDAO;

/**
 * Mutable pair of redeem flags. The no-argument constructor leaves both false, and the setters can
 * change them afterwards.
 */
public class RedeemPointFlags {
    /** Whether redeem point is enabled. */
    private boolean redeemPointEnabled;
    /** Whether redeem all points is enabled. */
    private boolean redeemAllPointsEnabled;

    public RedeemPointFlags() {
    }

    public final boolean getRedeemAllPointsEnabled() {
        return this.redeemAllPointsEnabled;
    }

    public final boolean getRedeemPointEnabled() {
        return this.redeemPointEnabled;
    }

    public final void setRedeemAllPointsEnabled(boolean enabled) {
        try {
            this.redeemAllPointsEnabled = enabled;
        } catch (SpendingFlowException e) {
        }
    }

    public final void setRedeemPointEnabled(boolean enabled) {
        try {
            this.redeemPointEnabled = enabled;
        } catch (SpendingFlowException e) {
        }
    }


    public RedeemPointFlags(RedeemPointsFeatureConfigDAO config) {
        /**
         * In case absence of config data; Flags will be initialized to get default value of boolean, false.
         */

        if (config != null) {
            // Both values are copied as primitives at construction, so later changes to the config
            // object are not seen here.
            redeemPointEnabled = config.isRedeemPointEnabled();
            redeemAllPointsEnabled = config.isRedeemAllPointsEnabled();
        }
    }

}
