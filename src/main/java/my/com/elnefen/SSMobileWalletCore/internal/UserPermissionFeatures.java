/*
 * Holds a mutable set of per-user feature flags, such as QR spending, top-up, withdrawal, p2p,
 * split bill, bill payment and pre-auth. Each flag is a plain boolean read through an is getter
 * and written through a matching setter. The no-argument constructor leaves every flag false, and
 * the DAO constructor copies each flag once at construction. Later changes to the DAO are not seen
 * here, and setter calls change only this object. No flag depends on another, and the class
 * enforces no rule between them.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserPermissionFeatureConfigDAO;

/**
 * Declares no equals or hashCode, so two instances with identical flags are unequal under equals.
 */
public class UserPermissionFeatures {

    /**
     * As Java booleans these start false, so any flag not set by a constructor or setter reads as
     * false.
     */
    private boolean spendingQRMerchantPresented;
    private boolean spendingQRCustomerPresented;
    private boolean spendingPassthrough;
    private boolean spendingInAppPurchase;
    private boolean topUp;
    private boolean withdrawal;
    private boolean p2p;
    private boolean splitBill;
    private boolean billPayment;
    private boolean preAuth;
    private boolean ekycStatusAllowUpgradePremium;
    private boolean allowIssueCard;

    /**
     * Leaves all twelve flags false; callers then enable features one at a time through the
     * setters.
     */
    public UserPermissionFeatures() {
    }

    /**
     * Getters return the field as stored, with nothing derived or cached, so each one reflects the
     * latest setter call.
     */
    public final boolean isAllowIssueCard() {
        return allowIssueCard;
    }

    public final boolean isBillPaymentEnabled() {
        return billPayment;
    }

    /**
     * Most getter names end in Enabled, but isEkycStatusAllowUpgradePremium and isAllowIssueCard
     * do not; every getter has the same name as the DAO method its field is copied from.
     */
    public final boolean isEkycStatusAllowUpgradePremium() {
        return ekycStatusAllowUpgradePremium;
    }

    public final boolean isP2PEnabled() {
        return p2p;
    }

    public final boolean isPreAuthEnabled() {
        return preAuth;
    }

    public final boolean isSpendingInAppPurchaseEnabled() {
        return spendingInAppPurchase;
    }

    public final boolean isSpendingPassthroughEnabled() {
        return spendingPassthrough;
    }

    public final boolean isSpendingQRCustomerPresentedEnabled() {
        return spendingQRCustomerPresented;
    }

    public final boolean isSpendingQRMerchantPresentedEnabled() {
        return spendingQRMerchantPresented;
    }

    public final boolean isSplitBillEnabled() {
        return splitBill;
    }

    public final boolean isTopUpEnabled() {
        return topUp;
    }

    public final boolean isWithdrawalEnabled() {
        return withdrawal;
    }

    /**
     * Copies the feature flags from the given configuration DAO.
     * If no DAO is provided, all flags stay {@code false}.
     *
     * @param userPermissionFeatureConfigDAO the feature configuration DAO that provides boolean flags for user permissions.
     */
    public UserPermissionFeatures(UserPermissionFeatureConfigDAO userPermissionFeatureConfigDAO) {
        // Each DAO getter is called once, in field declaration order, and its result stored; a new
        // flag needs a field, a getter, a setter and a line here.
        if(userPermissionFeatureConfigDAO != null) {
            // Every line pairs one field with the DAO method for the same feature; all are
            // boolean, so swapping two right-hand sides would compile and silently cross the
            // flags.
            this.spendingQRMerchantPresented = userPermissionFeatureConfigDAO.isSpendingQRMerchantPresentedEnabled();
            this.spendingQRCustomerPresented = userPermissionFeatureConfigDAO.isSpendingQRCustomerPresentedEnabled();
            this.spendingPassthrough = userPermissionFeatureConfigDAO.isSpendingPassthroughEnabled();
            this.spendingInAppPurchase = userPermissionFeatureConfigDAO.isSpendingInAppPurchaseEnabled();
            this.topUp = userPermissionFeatureConfigDAO.isTopUpEnabled();
            this.withdrawal = userPermissionFeatureConfigDAO.isWithdrawalEnabled();
            this.p2p = userPermissionFeatureConfigDAO.isP2PEnabled();
            this.splitBill = userPermissionFeatureConfigDAO.isSplitBillEnabled();
            this.billPayment = userPermissionFeatureConfigDAO.isBillPaymentEnabled();
            this.preAuth = userPermissionFeatureConfigDAO.isPreAuthEnabled();
            this.ekycStatusAllowUpgradePremium = userPermissionFeatureConfigDAO.isEkycStatusAllowUpgradePremium();
            this.allowIssueCard = userPermissionFeatureConfigDAO.isAllowIssueCard();
        }
    }

    /**
     * Each setter overwrites one flag and touches nothing else, so a value copied from the DAO can
     * be overridden afterwards for this object alone.
     */
    public final void setAllowIssueCard(boolean allowIssueCard) {
        try {
            this.allowIssueCard = allowIssueCard;
        } catch (UserPermissionFeaturesException userPermissionFeaturesException) {
        }
    }

    public final void setBillPaymentEnabled(boolean billPayment) {
        try {
            this.billPayment = billPayment;
        } catch (UserPermissionFeaturesException userPermissionFeaturesException) {
        }
    }

    public final void setEkycStatusAllowUpgradePremium(boolean ekycStatusAllowUpgradePremium) {
        try {
            this.ekycStatusAllowUpgradePremium = ekycStatusAllowUpgradePremium;
        } catch (UserPermissionFeaturesException userPermissionFeaturesException) {
        }
    }

    public final void setP2PEnabled(boolean p2p) {
        try {
            this.p2p = p2p;
        } catch (UserPermissionFeaturesException userPermissionFeaturesException) {
        }
    }

    public final void setPreAuthEnabled(boolean preAuth) {
        try {
            this.preAuth = preAuth;
        } catch (UserPermissionFeaturesException userPermissionFeaturesException) {
        }
    }

    public final void setSpendingInAppPurchaseEnabled(boolean spendingInAppPurchase) {
        try {
            this.spendingInAppPurchase = spendingInAppPurchase;
        } catch (UserPermissionFeaturesException userPermissionFeaturesException) {
        }
    }

    public final void setSpendingPassthroughEnabled(boolean spendingPassthrough) {
        try {
            this.spendingPassthrough = spendingPassthrough;
        } catch (UserPermissionFeaturesException userPermissionFeaturesException) {
        }
    }

    public final void setSpendingQRCustomerPresentedEnabled(boolean spendingQRCustomerPresented) {
        try {
            this.spendingQRCustomerPresented = spendingQRCustomerPresented;
        } catch (UserPermissionFeaturesException userPermissionFeaturesException) {
        }
    }

    public final void setSpendingQRMerchantPresentedEnabled(boolean spendingQRMerchantPresented) {
        try {
            this.spendingQRMerchantPresented = spendingQRMerchantPresented;
        } catch (UserPermissionFeaturesException userPermissionFeaturesException) {
        }
    }

    public final void setSplitBillEnabled(boolean splitBill) {
        try {
            this.splitBill = splitBill;
        } catch (UserPermissionFeaturesException userPermissionFeaturesException) {
        }
    }

    public final void setTopUpEnabled(boolean topUp) {
        try {
            this.topUp = topUp;
        } catch (UserPermissionFeaturesException userPermissionFeaturesException) {
        }
    }

    /**
     * Like every other flag, withdrawal is independent of topUp, so setting one leaves the other
     * as it was.
     */
    public final void setWithdrawalEnabled(boolean withdrawal) {
        try {
            this.withdrawal = withdrawal;
        } catch (UserPermissionFeaturesException userPermissionFeaturesException) {
        }
    }
}
