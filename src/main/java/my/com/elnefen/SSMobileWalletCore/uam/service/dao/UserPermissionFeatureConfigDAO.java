/*
 * Holds permission flags for top-up, card issue, P2P, withdrawal, bill payment, spending channels,
 * pre-authorisation and bill splitting, with no logic.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

import lombok.Getter;
import lombok.Setter;

final public class UserPermissionFeatureConfigDAO {

    /**
     * Each flag starts false, so a feature stays off until its setter runs; Lombok names the
     * accessors like isTopUpEnabled and setTopUpEnabled.
     */
    @Getter
    @Setter
    private boolean isEkycStatusAllowUpgradePremium;

    @Getter
    @Setter
    private boolean isTopUpEnabled;

    @Getter
    @Setter
    private boolean isAllowIssueCard;

    @Getter
    @Setter
    private boolean isP2PEnabled;
    @Getter
    @Setter
    private boolean isWithdrawalEnabled;
    @Getter
    @Setter
    private boolean isBillPaymentEnabled;
    @Getter
    @Setter
    private boolean isSpendingQRCustomerPresentedEnabled;
    @Getter
    @Setter
    private boolean isSpendingQRMerchantPresentedEnabled;
    @Getter
    @Setter
    private boolean isSpendingPassthroughEnabled;
    @Getter
    @Setter
    private boolean isSpendingInAppPurchaseEnabled;
    @Getter
    @Setter
    private boolean isPreAuthEnabled;
    @Getter
    @Setter
    private boolean isSplitBillEnabled;
}
