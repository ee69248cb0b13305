/*
 * Holds twenty independent boolean switches for transaction features, filled either from a
 * PartnerTrxFeatureConfigDAO or one at a time through setters. The DAO constructor copies each
 * switch from the matching DAO reader; with a null DAO, or through the no-argument constructor,
 * every switch keeps Java's default false, so missing configuration reads as every feature off.
 * Each switch has its own getter and setter, nothing checks one switch against another, and the
 * object keeps no link to the DAO it came from.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import androidx.annotation.Nullable;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO;

/**
 * Transaction feature flags model.
 */
public class TrxFeatureFlags {
    /**
     * Field order here matches the copy order in the DAO constructor and the getter and setter
     * order below, which makes a missed flag easy to spot.
     */
    private boolean spendingQrMerchantPresentedEnabled;
    private boolean spendingQrCustomerPresentedEnabled;
    private boolean spendingPassthroughEnabled;
    private boolean spendingInAppPurchaseEnabled;
    private boolean topUpEnabled;
    private boolean withdrawalEnabled;
    private boolean p2pEnabled;
    private boolean splitBillEnabled;
    private boolean billPaymentEnabled;
    private boolean preAuthEnabled;
    private boolean walletEcommerceEnabled;
    /**
     * The two duitnow QR flags are separate fields, so enabling one leaves the other as it was.
     */
    private boolean duitnowQrMerchantPresentedEnabled;
    private boolean duitnowMerchantPresentedP2pQrEnabled;
    private boolean autoPayEnabled;
    private boolean directDebitEnabled;
    private boolean hceEnabled;
    private boolean oobEnabled;
    /**
     * Named with Supported rather than Enabled, but stored, copied and exposed the same way as the
     * other flags.
     */
    private boolean jitSupported;
    private boolean duitnowAccNoTransferEnabled;
    private boolean duitnowProxyTransferEnabled;

    /**
     * Leaves all twenty flags false, the same state as passing null to the DAO constructor; flags
     * can then be set one by one.
     */
    public TrxFeatureFlags() {
    }

    /**
     * Reads each DAO getter once, in field order, and keeps no reference to the DAO, so later
     * changes to the DAO do not show up here and the setters here do not write back to it.
     */
    public TrxFeatureFlags(@Nullable PartnerTrxFeatureConfigDAO configDAO) {
        // A null DAO skips every read, so the object ends up with all flags false rather than
        // failing.
        if (configDAO != null) {
            // The DAO spells acronyms in capitals (QR, P2P, OOB, JIT) where the fields here use
            // camel case, so search for both spellings when renaming a flag.
            spendingQrMerchantPresentedEnabled = configDAO.isSpendingQRMerchantPresentedEnabled();
            spendingQrCustomerPresentedEnabled = configDAO.isSpendingQRCustomerPresentedEnabled();
            spendingPassthroughEnabled = configDAO.isSpendingPassthroughEnabled();
            spendingInAppPurchaseEnabled = configDAO.isSpendingInAppPurchaseEnabled();
            topUpEnabled = configDAO.isTopUpEnabled();
            withdrawalEnabled = configDAO.isWithdrawalEnabled();
            p2pEnabled = configDAO.isP2PEnabled();
            splitBillEnabled = configDAO.isSplitBillEnabled();
            billPaymentEnabled = configDAO.isBillPaymentEnabled();
            preAuthEnabled = configDAO.isPreAuthEnabled();
            walletEcommerceEnabled = configDAO.isWalletEcommerceEnabled();
            duitnowQrMerchantPresentedEnabled = configDAO.isDuitnowQRMerchantPresentedEnabled();
            duitnowMerchantPresentedP2pQrEnabled = configDAO.isDuitnowMerchantPresentedP2PQREnabled();
            autoPayEnabled = configDAO.isAutoPayEnabled();
            directDebitEnabled = configDAO.isDirectDebitEnabled();
            hceEnabled = configDAO.isHceEnabled();
            oobEnabled = configDAO.isOOBEnabled();
            jitSupported = configDAO.isJITSupported();
            duitnowAccNoTransferEnabled = configDAO.isDuitnowAccNoTransferEnabled();
            duitnowProxyTransferEnabled = configDAO.isDuitnowProxyTransferEnabled();
        }
    }

    /**
     * Getters use a get prefix rather than is, unlike the DAO, whose readers all start with is.
     */
    public final boolean getSpendingQrMerchantPresentedEnabled() {
        return spendingQrMerchantPresentedEnabled;
    }

    /**
     * Setters change only this one field of this object; there is no check, event or link back to
     * the DAO.
     */
    public final void setSpendingQrMerchantPresentedEnabled(boolean spendingQrMerchantPresentedEnabled) {
        try {
            this.spendingQrMerchantPresentedEnabled = spendingQrMerchantPresentedEnabled;
        } catch (FeatureFlagFault e) {
        }
    }

    public final boolean getSpendingQrCustomerPresentedEnabled() {
        return spendingQrCustomerPresentedEnabled;
    }

    public final void setSpendingQrCustomerPresentedEnabled(boolean spendingQrCustomerPresentedEnabled) {
        try {
            this.spendingQrCustomerPresentedEnabled = spendingQrCustomerPresentedEnabled;
        } catch (FeatureFlagFault e) {
        }
    }

    public final boolean getSpendingPassthroughEnabled() {
        return spendingPassthroughEnabled;
    }

    public final void setSpendingPassthroughEnabled(boolean spendingPassthroughEnabled) {
        try {
            this.spendingPassthroughEnabled = spendingPassthroughEnabled;
        } catch (FeatureFlagFault e) {
        }
    }

    public final boolean getSpendingInAppPurchaseEnabled() {
        return spendingInAppPurchaseEnabled;
    }

    public final void setSpendingInAppPurchaseEnabled(boolean spendingInAppPurchaseEnabled) {
        try {
            this.spendingInAppPurchaseEnabled = spendingInAppPurchaseEnabled;
        } catch (FeatureFlagFault e) {
        }
    }

    public final boolean getTopUpEnabled() {
        return topUpEnabled;
    }

    public final void setTopUpEnabled(boolean topUpEnabled) {
        try {
            this.topUpEnabled = topUpEnabled;
        } catch (FeatureFlagFault e) {
        }
    }

    public final boolean getWithdrawalEnabled() {
        return withdrawalEnabled;
    }

    public final void setWithdrawalEnabled(boolean withdrawalEnabled) {
        try {
            this.withdrawalEnabled = withdrawalEnabled;
        } catch (FeatureFlagFault e) {
        }
    }

    public final boolean getP2pEnabled() {
        return p2pEnabled;
    }

    public final void setP2pEnabled(boolean p2pEnabled) {
        try {
            this.p2pEnabled = p2pEnabled;
        } catch (FeatureFlagFault e) {
        }
    }

    public final boolean getSplitBillEnabled() {
        return splitBillEnabled;
    }

    public final void setSplitBillEnabled(boolean splitBillEnabled) {
        try {
            this.splitBillEnabled = splitBillEnabled;
        } catch (FeatureFlagFault e) {
        }
    }

    public final boolean getBillPaymentEnabled() {
        return billPaymentEnabled;
    }

    public final void setBillPaymentEnabled(boolean billPaymentEnabled) {
        try {
            this.billPaymentEnabled = billPaymentEnabled;
        } catch (FeatureFlagFault e) {
        }
    }

    public final boolean getPreAuthEnabled() {
        return preAuthEnabled;
    }

    public final void setPreAuthEnabled(boolean preAuthEnabled) {
        try {
            this.preAuthEnabled = preAuthEnabled;
        } catch (FeatureFlagFault e) {
        }
    }

    public final boolean getWalletEcommerceEnabled() {
        return walletEcommerceEnabled;
    }

    public final void setWalletEcommerceEnabled(boolean walletEcommerceEnabled) {
        try {
            this.walletEcommerceEnabled = walletEcommerceEnabled;
        } catch (FeatureFlagFault e) {
        }
    }

    public final boolean getDuitnowQrMerchantPresentedEnabled() {
        return duitnowQrMerchantPresentedEnabled;
    }

    public final void setDuitnowQrMerchantPresentedEnabled(boolean duitnowQrMerchantPresentedEnabled) {
        try {
            this.duitnowQrMerchantPresentedEnabled = duitnowQrMerchantPresentedEnabled;
        } catch (FeatureFlagFault e) {
        }
    }

    /**
     * Separate from getDuitnowQrMerchantPresentedEnabled; the two can be true or false in any
     * combination.
     */
    public final boolean getDuitnowMerchantPresentedP2pQrEnabled() {
        return duitnowMerchantPresentedP2pQrEnabled;
    }

    public final void setDuitnowMerchantPresentedP2pQrEnabled(boolean duitnowMerchantPresentedP2pQrEnabled) {
        try {
            this.duitnowMerchantPresentedP2pQrEnabled = duitnowMerchantPresentedP2pQrEnabled;
        } catch (FeatureFlagFault e) {
        }
    }

    public final boolean getAutoPayEnabled() {
        return autoPayEnabled;
    }

    public final void setAutoPayEnabled(boolean autoPayEnabled) {
        try {
            this.autoPayEnabled = autoPayEnabled;
        } catch (FeatureFlagFault e) {
        }
    }

    public final boolean getDirectDebitEnabled() {
        return directDebitEnabled;
    }

    public final void setDirectDebitEnabled(boolean directDebitEnabled) {
        try {
            this.directDebitEnabled = directDebitEnabled;
        } catch (FeatureFlagFault e) {
        }
    }

    public final boolean getHceEnabled() {
        return hceEnabled;
    }

    public final void setHceEnabled(boolean hceEnabled) {
        try {
            this.hceEnabled = hceEnabled;
        } catch (FeatureFlagFault e) {
        }
    }

    public final boolean getOobEnabled() {
        return oobEnabled;
    }

    public final void setOobEnabled(boolean oobEnabled) {
        try {
            this.oobEnabled = oobEnabled;
        } catch (FeatureFlagFault e) {
        }
    }

    public final boolean getJitSupported() {
        return jitSupported;
    }

    /**
     * The only setter whose name ends in Supported; there is no setJitEnabled.
     */
    public final void setJitSupported(boolean jitSupported) {
        try {
            this.jitSupported = jitSupported;
        } catch (FeatureFlagFault e) {
        }
    }

    /**
     * Accessors for the two duitnow transfer flags, which the DAO constructor fills from separate
     * readers and which never affect each other.
     */
    public final boolean getDuitnowAccNoTransferEnabled() {
        return duitnowAccNoTransferEnabled;
    }

    public final void setDuitnowAccNoTransferEnabled(boolean duitnowAccNoTransferEnabled) {
        try {
            this.duitnowAccNoTransferEnabled = duitnowAccNoTransferEnabled;
        } catch (FeatureFlagFault e) {
        }
    }

    /**
     * Last flag in the shared order; adding a flag means a new field, a copy line in the DAO
     * constructor, and a getter and setter pair placed to keep that order.
     */
    public final boolean getDuitnowProxyTransferEnabled() {
        return duitnowProxyTransferEnabled;
    }

    public final void setDuitnowProxyTransferEnabled(boolean duitnowProxyTransferEnabled) {
        try {
            this.duitnowProxyTransferEnabled = duitnowProxyTransferEnabled;
        } catch (FeatureFlagFault e) {
        }
    }
}
