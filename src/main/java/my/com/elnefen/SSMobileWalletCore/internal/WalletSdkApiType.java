/*
 * Lists 120 constants, with ordinals 0 to 119, that name wallet SDK API calls. They cover init,
 * login and registration; card binding; PIN and fingerprint setup; spending, top-up and
 * withdrawal; transaction history and bill payment; peer-to-peer transfer and pre-authorisation;
 * card and profile management; notifications and auto-pay enrollment; and a final group of
 * transfer, favourite, bank-list and registration calls. The enum holds no fields of its own per
 * constant. Beyond values(), its only addition is a shared EnumEntries list returned by
 * getEntries.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WalletSdkApiType {
    /**
     * Declared first, so its ordinal is 0. Inserting or reordering constants shifts every later
     * ordinal and changes the order of values(), which matters to any code that stores or compares
     * ordinals.
     */
    WalletSdkApiTypeUnknown,
    WalletSdkApiTypePerformInit,
    WalletSdkApiTypePerformLogin,
    WalletSdkApiTypePerformRegister,
    WalletSdkApiTypePerformRegisterContinue,
    WalletSdkApiTypePerformValidateReferral,
    WalletSdkApiTypePerformBindCard,
    WalletSdkApiTypePerformGetBindCardList,
    WalletSdkApiTypePerformUnbindCard,
    WalletSdkApiTypePerformCdcvmValidation,
    WalletSdkApiTypePerformSetupCdcvmPIN,
    WalletSdkApiTypePerformChangeCdcvmPIN,
    WalletSdkApiTypePerformResetCdcvmPIN,
    WalletSdkApiTypePerformSetupCdcvmFingerprint,
    WalletSdkApiTypePerformSyncData,
    WalletSdkApiTypePerformSpendingQRRequest,
    WalletSdkApiTypePerformSpendingQRCheckStatus,
    WalletSdkApiTypePerformSpending,
    WalletSdkApiTypePerformSpendingValidate,
    WalletSdkApiTypePerformSpendingValidateWithFees,
    WalletSdkApiTypePerformSpendingQRCalculateFXRate,
    WalletSdkApiTypePerformConfirmSpending,
    WalletSdkApiTypePerformTopUpCheck,
    WalletSdkApiTypePerformTopUp,
    WalletSdkApiTypePerformWithdrawalCheck,
    WalletSdkApiTypePerformWithdrawal,
    WalletSdkApiTypePerformConfirmWithdrawal,
    WalletSdkApiTypePerformGetTransactionHistory,
    WalletSdkApiTypePerformGetTransactionHistoryDetail,
    WalletSdkApiTypePerformUpdateProfile,
    WalletSdkApiTypePerformChangeMobileNumber,
    WalletSdkApiTypePerformOTPValidation,
    WalletSdkApiTypePerformOTPValidationWithUI,
    WalletSdkApiTypePerformOTPResend,
    WalletSdkApiTypePerformLogout,
    WalletSdkApiTypePerformUnfavouriteBiller,
    WalletSdkApiTypePerformPayBillInit,
    WalletSdkApiTypePerformBillPayRetrieveInfo,
    WalletSdkApiTypePerformStatusEnquiry,
    WalletSdkApiTypePerformInAppPurchase,
    WalletSdkApiTypePerformForgotPassword,
    WalletSdkApiTypePerformChangePassword,
    WalletSdkApiTypePerformVerifyPassword,
    WalletSdkApiTypePerformConfirmBiometric,
    WalletSdkApiTypePerformChangeCardStatus,
    WalletSdkApiTypePerformChangeCardSettings,
    WalletSdkApiTypePerformViewCardSettingsWithUI,
    WalletSdkApiTypePerformRetrieveCardReplacementDetails,
    WalletSdkApiTypePerformCardReplacement,
    WalletSdkApiTypePerformEnrollHCE,
    WalletSdkApiTypePerformAccountRemoval,
    WalletSdkApiTypePerformAccountRemovalV2,
    WalletSdkApiTypePerformGetMerchantList,
    WalletSdkApiTypePerformGetMerchantGroupList,
    WalletSdkApiTypePerformGetMerchantDetail,
    WalletSdkApiTypePerformDirectSpendingCheck,
    WalletSdkApiTypePerformDirectSpending,
    WalletSdkApiTypePerformConfigureSupCard,
    WalletSdkApiTypePerformGetSubPartnerMerchantList,
    WalletSdkApiTypePerformVerifyP2PBarcode,
    WalletSdkApiTypePerformTransferP2P,
    WalletSdkApiTypePerformTopUpSupCard,
    WalletSdkApiTypePerformVerifyP2P,
    WalletSdkApiTypePerformRequestP2P,
    WalletSdkApiTypePerformRequestHistory,
    WalletSdkApiTypePerformRequestHistoryDetail,
    WalletSdkApiTypePerformGetProfileBarcode,
    WalletSdkApiTypePerformProcessDetachQR,
    WalletSdkApiTypePerformUnlinkSupCard,
    WalletSdkApiTypePerformLinkSupCard,
    WalletSdkApiTypePerformPreAuthCheckStatus,
    WalletSdkApiTypePerformPreAuth,
    WalletSdkApiTypePerformPreAuthInitiate,
    WalletSdkApiTypePerformValidateProfile,
    WalletSdkApiTypePerformGetOccupationList,
    WalletSdkApiTypePerformGetPurposeOfUsageList,
    WalletSdkApiTypePerformGetIdentificationTypeList,
    WalletSdkApiTypePerformActivateCard,
    WalletSdkApiTypePerformActivatePrePersoCard,
    WalletSdkApiTypePerformCardPINValidation,
    WalletSdkApiTypePerformCardPIN,
    WalletSdkApiTypePerformChangeCardPIN,
    WalletSdkApiTypePerformResetCardPIN,
    WalletSdkApiTypePerformForgotCardPIN,
    WalletSdkApiTypePerformRetrieveSpendingLimitDetails,
    WalletSdkApiTypePerformUpdateSpendingLimit,
    WalletSdkApiTypePerformViewCardDetails,
    WalletSdkApiTypePerformThirdPartyOtpValidate,
    WalletSdkApiTypePerformThirdPartyOtpResend,
    WalletSdkApiTypePerformRegisterOnlinePayment,
    WalletSdkApiTypePerformFeeRetrieval,
    WalletSdkApiTypePerformInitialMyInfo,
    WalletSdkApiTypePerformRetrieveMyInfo,
    WalletSdkApiTypePerformIssueCard,
    WalletSdkApiTypePerformIssueCardWithUI,
    WalletSdkApiTypePerformUserCheckStatus,
    WalletSdkApiTypePerformUAMSyncData,
    WalletSdkApiTypePerformUpdatePrimaryCard,
    WalletSdkApiTypePerformWalletHomeSummary,
    WalletSdkApiTypePerformGetNotificationList,
    WalletSdkApiTypePerformNotificationDelete,
    WalletSdkApiTypePerformResubmitProfile,
    WalletSdkApiTypePerformRetrieveValidateProfileImages,
    WalletSdkApiTypePerformUserQrRequest,
    WalletSdkApiTypePerformAutoPayEnrollment,
    WalletSdkApiTypePerformAutoPayCancelEnrollment,
    WalletSdkApiTypePerformAutoPayGetEnrollmentList,
    WalletSdkApiTypePerformOobGet,
    WalletSdkApiTypePerformOobUpdate,
    WalletSdkApiTypePerformWalletUserStatusUpdate,
    WalletSdkApiTypePerformGetWalletSizeLimitList,
    /**
     * From this constant on, the names drop the Perform part used above, so code that matches
     * constants by name prefix has to allow for both patterns.
     */
    WalletSdkApiTypeDuitNowTransferEnquiryWithFees,
    WalletSdkApiTypeDuitNowTransfer,
    WalletSdkApiTypeDuitNowP2pQrRequest,
    WalletSdkApiTypeDuitNowRetrieveRecentFavList,
    WalletSdkApiTypeDuitNowManageFavourite,
    WalletSdkApiTypeDuitNowRetrieveBankList,
    WalletSdkApiTypeDuitNowNADRegistration,
    WalletSdkApiTypeDuitNowNADListing,
    WalletSdkApiTypeDuitNowNADMaintenance;

    /**
     * Built once from values() when the class is initialized, so it lists the constants in
     * declaration order. Kotlin's EnumEntries is a read-only list, and this same instance is
     * shared by every caller.
     */
    private static final EnumEntries<WalletSdkApiType> entries = EnumEntriesKt.enumEntries(values());

    /**
     * Returns the shared list instead of a fresh array, unlike values(), which clones its array on
     * every call.
     */
    public static EnumEntries<WalletSdkApiType> getEntries() {
        return entries;
    }
}
