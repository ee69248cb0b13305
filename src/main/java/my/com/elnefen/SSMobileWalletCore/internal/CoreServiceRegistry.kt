/*
 * Maps each wallet service type to the request path used for it, choosing between an SDK-prefixed
 * path and a server path at call time. Each ServiceEndpoint entry is built from a path, an
 * optional server path and a ServiceType; the path is kept only as sdkPath, with "/sdk" in front.
 * getEndpoint and getUrlPath read ConfigLoader.isReady() on every call, so one entry yields
 * sdkPath before configuration is ready and serverPath afterwards. find walks the entries to turn
 * a ServiceType back into its endpoint and falls back to CoreServiceTypeUnknown. ModelType is a
 * separate flat list of constants with no data attached.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import kotlin.jvm.JvmStatic
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType

/**
 * Holds no state or members of its own. It nests the two enums and extends
 * SSMobileWalletCoreEnumType, whose nested ServiceType is imported above and is the key that links
 * a request kind to an endpoint.
 */
class CoreServiceRegistry : SSMobileWalletCoreEnumType() {
    /**
     * One constant per backend call. Most entries pass all three arguments by position. Entries
     * that give only a path and a service type pass serviceType by name, which leaves serverPath
     * at its empty default.
     */
    enum class ServiceEndpoint(
        path: String,
        val serverPath: String = "",
        private val serviceType: ServiceType = ServiceType.ServiceTypeUnknown
    ) {
        /**
         * Built with only a path, so serverPath is "", serviceType is ServiceTypeUnknown and
         * sdkPath is "/sdk". It is declared first, so it is also the first entry that find's loop
         * checks.
         */
        CoreServiceTypeUnknown(""),
        /**
         * A full entry: getEndpoint gives "/sdk/v4/posh/init" until ConfigLoader is ready and
         * "/init" after that, and find(ServiceTypeInit) returns this constant.
         */
        CoreServiceTypeInit("/v4/posh/init", "/init", ServiceType.ServiceTypeInit),
        CoreServiceTypeRefreshInit("/v4/posh/refreshInit", "/refreshInit", ServiceType.ServiceTypeRefreshInit),
        CoreServiceTypeRegister("/v4/posh/user/register/do", "/walletuser/register/do", ServiceType.ServiceTypeRegister),
        CoreServiceTypeRegisterContinue("/v4/posh/user/register/continue", "/walletuser/register/continue", ServiceType.ServiceTypeRegisterContinue),
        CoreServiceTypeOtpRequest("/v4/posh/user/otp/request", "/otp/request", ServiceType.ServiceTypeOtpRequest),
        CoreServiceTypeOtpValidate("/v4/posh/user/otp/validate", "/otp/validate", ServiceType.ServiceTypeOtpValidate),
        CoreServiceTypeOtpResend("/v4/posh/user/otp/resend", "/otp/resend", ServiceType.ServiceTypeOtpResend),
        CoreServiceTypeLogin("/v4/posh/user/login", "/walletuser/login", ServiceType.ServiceTypeLogin),
        CoreServiceTypeLogout("/v4/posh/user/logout", "/walletuser/logout", ServiceType.ServiceTypeLogout),
        CoreServiceTypeConfirmBiometric("/v4/posh/user/biometric/confirm", "/walletuser/confirmBiometric", ServiceType.ServiceTypeConfirmBiometric),
        CoreServiceTypeForgotPassword("/v4/posh/user/password/forgot", "/walletuser/forgotPassword", ServiceType.ServiceTypeForgotPassword),
        CoreServiceTypeChangePassword("/v4/posh/user/password/change", "/walletuser/changePassword", ServiceType.ServiceTypeChangePassword),
        /**
         * Here the default takes effect. serverPath is omitted, so getEndpoint returns
         * "/sdk/v4/posh/user/password/verify" before ConfigLoader is ready and "" after.
         */
        CoreServiceTypeVerifyPassword("/v4/posh/user/password/verify", serviceType = ServiceType.ServiceTypeVerifyPassword),
        CoreServiceTypeUpdateProfile("/v4/posh/user/profile/update", "/walletuser/updateProfile", ServiceType.ServiceTypeUpdateProfile),
        CoreServiceTypeValidateProfile("/v4/posh/user/profile/validate", "/walletuser/validateProfile", ServiceType.ServiceTypeValidateProfile),
        CoreServiceTypeChangeMobileNumber("/v4/posh/user/changeMobileNumber", "/walletuser/changeMobileNumber", ServiceType.ServiceTypeChangeMobileNumber),
        /**
         * Empty path: before configuration is ready this resolves to "/sdk" alone. After that it
         * resolves to "/walletuser/forceChangeMobileNo".
         */
        CoreServiceTypeForceChangeMobileNumber("", "/walletuser/forceChangeMobileNo", ServiceType.ServiceTypeForceChangeMobileNumber),

        CoreServiceTypeUpdateCdcvm("/v4/posh/user/cdcvm/update", "/walletuser/updateCdcvm", ServiceType.ServiceTypeUpdateCdcvm),
        CoreServiceTypeGetNotificationList("/v4/posh/user/notification/history", "/walletuser/notification/history", ServiceType.ServiceTypeGetNotificationList),
        CoreServiceTypeNotificationDelete("/v4/posh/user/notification/delete", "/walletuser/notification/delete", ServiceType.ServiceTypeNotificationDelete),
        /**
         * No server path, so once configuration is ready this entry resolves to "".
         */
        CoreServiceTypeUamSyncData("/v4/posh/user/syncData", serviceType = ServiceType.ServiceTypeUamSyncData),
        CoreServiceTypeAccRemoval("/v4/posh/user/accRemoval", "/walletuser/accRemoval",ServiceType.ServiceTypeAccRemoval),
        CoreServiceTypeAccRemovalV2("/v4/posh/user/accRemovalV2", "/walletuser/accRemovalV2",ServiceType.ServiceTypeAccRemovalV2),
        CoreServiceTypeResubmitProfile("/v4/posh/user/profile/resubmitProfile", "/walletuser/resubmitProfile", ServiceType.ServiceTypeResubmitProfile),
        CoreServiceTypeRetrieveValidateProfileImages("/v4/posh/user/profile/retrieveValidateProfileImages", "/walletuser/retrieveValidateProfileImages", ServiceType.ServiceTypeRetrieveValidateProfileImages),
        /**
         * No server path, so once configuration is ready this entry resolves to "".
         */
        CoreServiceTypeUserQrRequest("/v4/posh/user/qrRequest",serviceType = ServiceType.ServiceTypeUserQrRequest),
        CoreServiceTypeValidateReferral("/v4/posh/user/referral/validate", "/transaction/validateReferral", ServiceType.ServiceTypeValidateReferral),
        CoreServiceTypeGetMerchantGroupList("/v4/posh/user/merchant/groupList", serviceType = ServiceType.ServiceTypeGetMerchantGroupList),
        CoreServiceTypeGetMerchantList("/v4/posh/user/merchant/list", "/transaction/inapppurchase/getMerchantList", ServiceType.ServiceTypeGetMerchantList),
        CoreServiceTypeGetMerchantDetail("/v4/posh/user/merchant/detail", serviceType = ServiceType.ServiceTypeGetMerchantDetail),
        CoreServiceTypeRiskProfileAssessmentCheckStatus("/v4/posh/user/riskProfileAssessment/checkStatus", "/walletuser/riskProfileAssessment/checkStatus", ServiceType.ServiceTypeRiskProfileAssessmentCheckStatus),
        /**
         * The two paths differ in their last segments. "/sdk/v4/posh/wallet/syncData" is used
         * before configuration is ready and "/walletuser/walletCard/update" after, so editing one
         * leaves the other unchanged.
         */
        CoreServiceTypeUpdateWalletCardList("/v4/posh/wallet/syncData", "/walletuser/walletCard/update", ServiceType.ServiceTypeUpdateWalletCardList),

        /**
         * This entry and the next give no server path, so both resolve to "" once ConfigLoader is
         * ready.
         */
        CoreServiceTypeWalletHomeSummary("/v4/posh/wallet/walletHomeSummary", serviceType = ServiceType.ServiceTypeWalletHomeSummary),
        CoreServiceTypeUpdatePrimaryCard("/v4/posh/wallet/updatePrimaryCard", serviceType = ServiceType.ServiceTypeUpdatePrimaryCard),

        CoreServiceTypeTopUp("/v4/posh/wallet/transaction/topup/do", "/transaction/topup/do", ServiceType.ServiceTypeTopUp),
        CoreServiceTypeTopUpCheckStatus("/v4/posh/wallet/transaction/topup/checkStatus", "/transaction/topup/checkStatus", ServiceType.ServiceTypeTopUpCheckStatus),
        /**
         * Empty path, as in CoreServiceTypeForceChangeMobileNumber. Before configuration is ready
         * it resolves to the bare "/sdk".
         */
        CoreServiceTypeTopUpFeeRetrieval("", "/transaction/topup/feeRetrieval", ServiceType.ServiceTypeTopUpFeeRetrieval),
        CoreServiceTypeWithdrawalCheck("/v4/posh/wallet/transaction/withdrawal/check", "/transaction/withdrawal/check", ServiceType.ServiceTypeWithdrawalCheck),
        CoreServiceTypeWithdrawal("/v4/posh/wallet/transaction/withdrawal/do", "/transaction/withdrawal/do", ServiceType.ServiceTypeWithdrawal),
        CoreServiceTypeWithdrawalConfirm("/v4/posh/wallet/transaction/withdrawal/confirm", "/transaction/withdrawal/confirm", ServiceType.ServiceTypeWithdrawalConfirm),
        CoreServiceTypeTransactionHistory("/v4/posh/wallet/transaction/history", "/transaction/history", ServiceType.ServiceTypeTransactionHistory),
        /**
         * No server path, so once configuration is ready this entry resolves to "".
         */
        CoreServiceTypeTransactionHistoryDetail("/v4/posh/wallet/transaction/historyDetail", serviceType = ServiceType.ServiceTypeTransactionHistoryDetail),
        CoreServiceTypeInAppPurchase("/v4/posh/wallet/transaction/inapppurchase/do", "/transaction/inapppurchase/do", ServiceType.ServiceTypeInAppPurchase),
        CoreServiceTypeSpending("/v4/posh/wallet/transaction/spending/do", "/transaction/spending/do", ServiceType.ServiceTypeSpending),
        CoreServiceSpendingQRRequest("/v4/posh/wallet/transaction/spending/qrRequest", "/transaction/spending/qrRequest", ServiceType.ServiceTypeSpendingQRRequest),
        CoreServiceSpendingQRCheckStatus("/v4/posh/wallet/transaction/spending/qrCheckStatus", "/transaction/spending/qrCheckStatus", ServiceType.ServiceTypeSpendingQRCheckStatus),
        CoreServiceTypeStatusEnquiry("/v4/posh/wallet/transaction/statusEnquiry", "/transaction/statusenquiry", ServiceType.ServiceTypeStatusEnquiry),

        /**
         * CoreServiceTypeTopUpSupCard further down repeats both of these path strings with its own
         * ServiceType, so editing them here does not change that entry.
         */
        CoreServiceTypeTransferP2P("/v4/posh/wallet/transaction/p2p/transfer", "/p2p/transferP2P", ServiceType.ServiceTypeTransferP2P),
        CoreServiceTypeVerifyP2P("/v4/posh/wallet/transaction/p2p/verify", "/p2p/verifyP2P", ServiceType.ServiceTypeVerifyP2P),
        CoreServiceTypeRequestP2P("/v4/posh/wallet/transaction/p2p/request", "/p2p/requestP2P", ServiceType.ServiceTypeRequestP2P),
        CoreServiceTypeRequestHistory("/v4/posh/wallet/transaction/p2p/requestHistory", "/p2p/requestHistory", ServiceType.ServiceTypeRequestHistory),
        CoreServiceTypeRequestHistoryDetail("/v4/posh/wallet/transaction/p2p/requestHistoryDetail", serviceType = ServiceType.ServiceTypeRequestHistoryDetail),

        CoreServiceTypeDirectSpending("/v4/posh/wallet/transaction/spendingpg/do", "/transaction/spendingpg/do", ServiceType.ServiceTypeDirectSpending),
        CoreServiceTypeDirectSpendingCheckStatus("/v4/posh/wallet/transaction/spendingpg/checkStatus", "/transaction/spendingpg/checkStatus", ServiceType.ServiceTypeDirectSpendingCheckStatus),
        CoreServiceTypeBindCard("/v4/posh/wallet/bindCard/do", "/bindcard/do", ServiceType.ServiceTypeBindCard),
        CoreServiceTypeBindCardCheckStatus("/v4/posh/wallet/bindCard/checkStatus", "/bindcard/checkStatus", ServiceType.ServiceTypeBindCardCheckStatus),
        CoreServiceTypeUnBindCard("/v4/posh/wallet/bindCard/unbind", "/bindcard/unbind", ServiceType.ServiceTypeUnBindCard),
        CoreServiceTypeUnfavouriteBiller("/v4/posh/wallet/billPay/unfavourite", "/billpay/unfavourite", ServiceType.ServiceTypeUnfavouriteBiller),
        /**
         * This entry and the next have only SDK paths, so both resolve to "" once configuration is
         * ready.
         */
        CoreServiceTypePayBillInit("/v4/posh/wallet/billPay/init", serviceType = ServiceType.ServiceTypePayBillInit),
        CoreServiceTypePayBillRetrieveInfo("/v4/posh/wallet/billPay/retrieveInfo", serviceType = ServiceType.ServiceTypePayBillRetrieveInfo),

        CoreServiceTypeActivateVisaCard("/v4/posh/wallet/physicalCard/activate", "/walletuser/activateCard", ServiceType.ServiceTypeActivateVisaCard),
        CoreServiceTypeResetCardPin("/v4/posh/wallet/physicalCard/resetPin", "/walletuser/resetCardPin", ServiceType.ServiceTypeResetCardPin),
        CoreServiceTypeViewCardDetails("/v4/posh/wallet/physicalCard/viewDetails", "/walletuser/viewCardDetails", ServiceType.ServiceTypeViewCardDetails),
        CoreServiceTypeIssueCard("/v4/posh/wallet/physicalCard/issueCard", "/walletuser/issueCard", ServiceType.ServiceTypeIssueCard),
        CoreServiceTypeRegisterOnlinePayment("/v4/posh/wallet/bindCard/registerOnlinePayment", "/bindcard/registerOnlinePayment", ServiceType.ServiceTypeRegisterOnlinePayment),
        CoreServiceTypeThirdPartyOtpValidate("/v4/posh/wallet/thirdparty/otp/validate", "/thirdparty/otp/validate", ServiceType.ServiceTypeThirdPartyOtpValidate),
        CoreServiceTypeThirdPartyOtpResend("/v4/posh/wallet/thirdparty/otp/resend", "/thirdparty/otp/resend", ServiceType.ServiceTypeThirdPartyOtpResend),
        CoreServiceTypeFeeRetrieval("/v4/posh/wallet/transaction/feeRetrieval", "/transaction/feeRetrieval", ServiceType.ServiceTypeFeeRetrieval),
        CoreServiceTypeProcessDetachQR("/v4/posh/wallet/walletAccount/processDetachQR", "/walletuser/processDetachQR", ServiceType.ServiceTypeProcessDetachQR),
        CoreServiceTypeConfigureSupCard("/v4/posh/wallet/walletAccount/sup/configureCard", "/walletuser/configureSupCard", ServiceType.ServiceTypeConfigureSupCard),
        CoreServiceTypeGetSubPartnerMerchantList("/v4/posh/wallet/walletAccount/sup/getSubPartnerMerchantList", "/walletuser/getSubPartnerMerchantList", ServiceType.ServiceTypeGetSubPartnerMerchantList),
        CoreServiceTypeUnlinkSupCard("/v4/posh/wallet/walletAccount/sup/unlinkCard", "/walletuser/unlinkCard", ServiceType.ServiceTypeUnlinkSupCard),
        CoreServiceTypeLinkSupCard("/v4/posh/wallet/walletAccount/sup/linkCard", "/walletuser/linkCard", ServiceType.ServiceTypeLinkSupCard),
        CoreServiceTypeSpendingQRCalculateFXRate("/v4/posh/wallet/transaction/qrCalculateFxRate", "/transaction/qrCalculateFxRate", ServiceType.ServiceTypeSpendingQRCalculateFXRate),
        CoreServiceTypeSpendingValidate("/v4/posh/wallet/transaction/spending/validate", "/transaction/spending/validate", ServiceType.ServiceTypeSpendingValidate),
        CoreServiceTypeSpendingValidateWithFees("/v4/posh/wallet/transaction/spending/validateWithFees", "/transaction/spending/validateWithFees", ServiceType.ServiceTypeSpendingValidateWithFees),

        /**
         * This entry and the next three use ServiceType constants named without the "Type" infix.
         * find must be given exactly these names to return them.
         */
        CoreServiceTypeChangeCardStatus("/v4/posh/wallet/physicalCard/changeCardStatus", "/walletuser/changeCardStatus", ServiceType.ServiceChangeCardStatus),
        CoreServiceTypeRetrieveCardReplacementDetails("/v4/posh/wallet/physicalCard/retrieveCardReplacementDetails", "/walletuser/retrieveCardReplacementDetails", ServiceType.ServiceRetrieveCardReplacementDetails),
        CoreServiceTypePerformCardReplacement("/v4/posh/wallet/physicalCard/performCardReplacement", "/walletuser/performCardReplacement", ServiceType.ServicePerformCardReplacement),
        CoreServiceTypeChangeCardSettings("/v4/posh/wallet/physicalCard/changeCardSettings", "/walletuser/changeCardSettings", ServiceType.ServiceChangeCardSettings),
        CoreServiceTypeRetrieveSpendingLimitDetails("/v4/posh/wallet/physicalCard/retrieveSpendingLimitDetails", "/walletuser/retrieveSpendingLimitDetails", ServiceType.ServiceTypeRetrieveSpendingLimitDetails),
        CoreServiceTypeUpdateSpendingLimit("/v4/posh/wallet/physicalCard/performUpdateSpendingLimit", "/walletuser/performUpdateSpendingLimit", ServiceType.ServiceTypeUpdateSpendingLimit),
        CoreServiceTypeActivatePrePersoCard("/v4/posh/wallet/physicalCard/activatePrePersoCard", "/walletuser/activatePrePersoCard", ServiceType.ServiceTypeActivatePrePersoCard),
        CoreServiceTypeGetOccupationList("/v4/posh/wallet/retrieveOccupation", "/walletuser/retrieveOccupation", ServiceType.ServiceTypeGetOccupationList),
        CoreServiceTypeAutoPayEnrollment("/v4/posh/wallet/autopay/enrollment", "/autopay/enrollment", ServiceType.ServiceTypeAutoPayEnrollment),
        CoreServiceTypeAutoPayCancelEnrollment("/v4/posh/wallet/autopay/cancelEnrollment", "/autopay/cancelEnrollment", ServiceType.ServiceTypeAutoPayCancelEnrollment),
        CoreServiceTypeAutoPayGetEnrollmentList("/v4/posh/wallet/autopay/getEnrollmentList", "/autopay/getEnrollmentList", ServiceType.ServiceTypeAutoPayGetEnrollmentList),
        CoreServiceTypeEnrollHCE("/v4/posh/wallet/walletuser/enrollHCE", "/walletuser/enrollHCE", ServiceType.ServiceTypeEnrollHCE),
        /**
         * This entry and the next two have an empty path, so all three resolve to the same bare
         * "/sdk" before configuration is ready. Only their server paths tell them apart.
         */
        CoreServiceTypeOobGet("", "/oob/get", ServiceType.ServiceTypeOobGet),
        CoreServiceTypeOobUpdate("", "/oob/update", ServiceType.ServiceTypeOobUpdate),
        CoreServiceTypeWalletUserStatusUpdate("", "/oob/walletUserStatusUpdate", ServiceType.ServiceTypeWalletUserStatusUpdate),

        // DuitNow
        CoreServiceTypeDuitNowTransferEnquiryWithFees("/v4/posh/wallet/duitnow/transfer/enquiryWithFees", "/duitnow/transfer/enquiryWithFees", ServiceType.ServiceTypeDuitNowTransferEnquiryWithFees),
        /**
         * This entry and the four after it set both paths. Each switches from its
         * "/sdk/v4/posh/wallet/duitnow/..." path to its "/duitnow/..." path when configuration
         * becomes ready.
         */
        CoreServiceTypeDuitNowTransfer("/v4/posh/wallet/duitnow/transfer/do", "/duitnow/transfer/do", ServiceType.ServiceTypeDuitNowTransfer),
        CoreServiceTypeDuitNowP2pQrRequest("/v4/posh/wallet/duitnow/p2p/requestQR", "/duitnow/p2p/requestQR", ServiceType.ServiceTypeDuitNowP2pQrRequest),
        CoreServiceTypeDuitNowRetrieveRecentFavList("/v4/posh/wallet/duitnow/transfer/favourite/recentFavList", "/duitnow/transfer/favourite/recentFavList", ServiceType.ServiceTypeDuitNowRetrieveRecentFavList),
        CoreServiceTypeDuitNowManageFavourite("/v4/posh/wallet/duitnow/transfer/favourite/manage", "/duitnow/transfer/favourite/manage", ServiceType.ServiceTypeDuitNowManageFavourite),
        CoreServiceTypeDuitNowRetrieveBankList("/v4/posh/wallet/duitnow/transfer/bankList", "/duitnow/transfer/bankList", ServiceType.ServiceTypeDuitNowRetrieveBankList),

        // Duitnow NAD
        CoreServiceTypeDuitNowNADRegistration("/v4/posh/wallet/duitnow/nad/registration", "/duitnow/nad/registration", ServiceType.ServiceTypeDuitNowNADRegistration),
        CoreServiceTypeDuitNowNADListing("/v4/posh/wallet/duitnow/nad/listing", "/duitnow/nad/listing", ServiceType.ServiceTypeDuitNowNADListing),
        CoreServiceTypeDuitNowNADMaintenance("/v4/posh/wallet/duitnow/nad/maintenance", "/duitnow/nad/maintenance", ServiceType.ServiceTypeDuitNowNADMaintenance),

        // PreAuth
        CoreServiceTypePreAuthCheckStatus("/v4/posh/wallet/transaction/preAuth/checkStatus", "/transaction/preauth/checkStatus", ServiceType.ServiceTypePreAuthCheckStatus),
        /**
         * Each path is used exactly as written. The SDK path spells "preAuth" and the server path
         * spells "preauth".
         */
        CoreServiceTypePreAuth("/v4/posh/wallet/transaction/preAuth/do", "/transaction/preauth/do", ServiceType.ServiceTypePreAuth),
        /**
         * Its path has no "/v4/posh" prefix, so sdkPath is "/sdk/transaction/preAuth/initiate".
         * Once configuration is ready, the same string without "/sdk" is used.
         */
        CoreServiceTypePreAuthInitiate("/transaction/preAuth/initiate", "/transaction/preAuth/initiate", ServiceType.ServiceTypePreAuthInitiate),


        CoreServiceTypeChangeCardPin("/v4/posh/wallet/physicalCard/changePin", "/walletuser/changeCardPin", ServiceType.ServiceTypeChangeCardPin),
        CoreServiceTypeInitialMyInfo("/v4/posh/user/3rdPartyRegister/initiateMyInfo", "/walletuser/initiateMyInfo", ServiceType.ServiceTypeInitialMyInfo),
        CoreServiceTypeRetrieveMyInfo("/v4/posh/user/3rdPartyRegister/retrieveMyInfo", "/walletuser/retrieveMyInfo", ServiceType.ServiceTypeRetrieveMyInfo),
        /**
         * Same two path strings as CoreServiceTypeTransferP2P but a different ServiceType.
         * find(ServiceTypeTopUpSupCard) therefore returns this entry, while the request still goes
         * to the P2P transfer paths.
         */
        CoreServiceTypeTopUpSupCard("/v4/posh/wallet/transaction/p2p/transfer", "/p2p/transferP2P", ServiceType.ServiceTypeTopUpSupCard),

        CoreServiceTypeGetProfileBarcode("/v4/posh/wallet/walletAccount/getProfileBarcode", "/walletuser/getProfileBarcode", ServiceType.ServiceTypeGetProfileBarcode),
        /**
         * Same shape as CoreServiceTypePreAuthInitiate: sdkPath is
         * "/sdk/walletuser/userCheckStatus", and serverPath is that string without "/sdk".
         */
        CoreServiceTypeUserCheckStatus("/walletuser/userCheckStatus", "/walletuser/userCheckStatus", ServiceType.ServiceTypeUserCheckStatus),

        // Ecom
        CoreServiceTypeEcomPassthroughDo("/v4/posh/ecom/transaction/passthrough/do", serviceType = ServiceType.ServiceTypeEcomDirectSpending),
        CoreServiceTypeEcomPassthroughCheckStatus("/v4/posh/ecom/transaction/passthrough/checkStatus", serviceType = ServiceType.ServiceTypeEcomDirectSpendingCheckStatus),
        CoreServiceTypeEcomBindCard("/v4/posh/ecom/bindCard/do", serviceType = ServiceType.ServiceTypeEcomBindCard),
        CoreServiceTypeEcomBindCardCheckStatus("/v4/posh/ecom/bindCard/checkStatus", serviceType = ServiceType.ServiceTypeEcomBindCardCheckStatus),
        CoreServiceTypeEcomBindCardList("/v4/posh/ecom/bindCard/cardList", serviceType = ServiceType.ServiceTypeEcomGetBindCardList),
        /**
         * The semicolon ends the list of constants; Kotlin requires it before the members that
         * follow.
         */
        CoreServiceTypeEcomUnbindCard("/v4/posh/ecom/bindCard/unbind", serviceType = ServiceType.ServiceTypeEcomUnbindCard);

        /**
         * Computed once per entry when the enum is initialised. For example, CoreServiceTypeInit
         * gives "/sdk" + "/v4/posh/init" = "/sdk/v4/posh/init". It does not depend on
         * ConfigLoader, so it stays fixed for the whole run.
         */
        val sdkPath: String = "/sdk$path"

        // Uses the server path once the configuration is ready, otherwise the SDK path
        fun getEndpoint(): String {
            // Checked on every call and not cached, so the same entry can return sdkPath early and
            // serverPath later in the same run. A caller that stores the result keeps whichever
            // value was current when it asked.
            return if (!ConfigLoader.isReady()) {
                sdkPath
            } else {
                serverPath
            }
        }

        /**
         * Gives read access to the private serviceType; find compares each entry through this
         * method.
         */
        fun getServiceType() = serviceType

        /** The endpoint's path, as the request senders name it. */
        fun getUrlPath(): String = getEndpoint()

        companion object {
            /**
             * Finds a ServiceEndpoint by its ServiceType.
             *
             * @param type The serviceType to look for.
             * @return The matching ServiceEndpoint, CoreServiceTypeUnknown if none matches,
             * or null if the lookup fails.
             */
            @JvmStatic
            fun find(type: ServiceType): ServiceEndpoint? {
                // Only WalletCoreException is caught. Any other exception thrown inside this block
                // still reaches the caller.
                try {
                    // A shortcut for the unknown type. The loop would give the same answer,
                    // because CoreServiceTypeUnknown is declared first and carries
                    // ServiceTypeUnknown.
                    if (type == ServiceType.ServiceTypeUnknown) {
                        return CoreServiceTypeUnknown
                    }
                    // A linear scan in declaration order over a fresh copy of the constants, where
                    // the first entry with an equal serviceType wins. If two entries ever carried
                    // the same ServiceType, the one declared earlier would be returned and the
                    // later one could not be reached through find.
                    for (endpoint in values()) {
                        if (endpoint.getServiceType() == type) {
                            return endpoint
                        }
                    }
                    // Because this returns the unknown constant and not null, a caller cannot tell
                    // an unmatched type from ServiceTypeUnknown by the result alone.
                    return CoreServiceTypeUnknown
                } catch (e: WalletCoreException) {
                    return null
                }
            }
        }
    }

    /**
     * Plain constants with no constructor data or methods, and nothing in this file links them to
     * ServiceEndpoint or ServiceType. values() and ordinal follow the order below, so inserting a
     * constant in the middle shifts the ordinal of every constant after it.
     */
    enum class ModelType {
        InitModel,
        LoginModel,
        RegisterModel,
        OtpModel,
        WalletCardModel,
        SpendingModel,
        TopUpModel,
        WithdrawalModel,
        TransactionHistoryModel,
        UpdateProfileModel,
        ChangeMobileNumberModel,
        ChangePasswordModel,
        LogoutModel,
        MerchantModel,
        MerchantListModel,
        DirectSpendingModel,
        BindCardModel,
        SuperksModel,
        CardMaintenanceModel,
        WalletTransferModel,
        PreAuthModel,
        WalletActionModel,
        UserProfileModel,
        SyncDataModel,
        WalletHomeSummaryModel,
        NotificationModel,
        ReferralModel,
        /**
         * The only constant here without the "Model" suffix; code that refers to it must use this
         * exact name.
         */
        AccRemoval,
        OccupationModel,
        AutoPayModel,
        DuitNowTransferModel;
    }

}
