package my.com.elnefen.SSMobileWalletCore.internal

/**
 * The request sender's dispatch table: for each [CoreServiceType] (by ordinal, in declaration order)
 * the case of [WalletRequestHandler.executeInBackground] that handles it. Each service goes to the
 * case whose handler takes the request model its callers send; 0 is no case.
 */
internal object ServiceTypeMapping {

    @JvmField
    val serviceCases: IntArray = intArrayOf(
        0, // CoreServiceTypeUnknown -> none (the unknown service fails)
        1, // CoreServiceTypeInit -> requestInit
        2, // CoreServiceTypeRefreshInit -> initWallet
        39, // CoreServiceTypeRegister -> requestRegister, else register2
        89, // CoreServiceTypeRegisterContinue -> registerUser
        3, // CoreServiceTypeOtpRequest -> requestOtpWithWallet
        86, // CoreServiceTypeOtpValidate -> verifyOtp
        4, // CoreServiceTypeOtpResend -> requestOtpSubmit
        5, // CoreServiceTypeLogin -> login
        6, // CoreServiceTypeLogout -> logout
        7, // CoreServiceTypeConfirmBiometric -> requestLoginVerify
        8, // CoreServiceTypeForgotPassword -> requestForgotPassword
        9, // CoreServiceTypeChangePassword -> changePassword
        11, // CoreServiceTypeVerifyPassword -> requestChangePassword
        68, // CoreServiceTypeUpdateProfile -> updateProfile
        12, // CoreServiceTypeValidateProfile -> requestProfileUpdate
        36, // CoreServiceTypeChangeMobileNumber -> changeMobileNumber
        96, // CoreServiceTypeForceChangeMobileNumber -> changeMobileNumber
        18, // CoreServiceTypeUpdateCdcvm -> updateCdcvmPin
        19, // CoreServiceTypeGetNotificationList -> fetchNotification
        20, // CoreServiceTypeNotificationDelete -> notification
        21, // CoreServiceTypeUamSyncData -> requestSyncData
        22, // CoreServiceTypeAccRemoval -> queryLogin
        97, // CoreServiceTypeAccRemovalV2 -> requestLogin
        23, // CoreServiceTypeResubmitProfile -> requestProfileUpdateConfirm
        24, // CoreServiceTypeRetrieveValidateProfileImages -> updateProfileDetails
        26, // CoreServiceTypeUserQrRequest -> updateProfile2
        27, // CoreServiceTypeValidateReferral -> requestReferral
        28, // CoreServiceTypeGetMerchantGroupList -> fetchMerchant
        30, // CoreServiceTypeGetMerchantList -> getMerchant
        29, // CoreServiceTypeGetMerchantDetail -> loadMerchant
        31, // CoreServiceTypeRiskProfileAssessmentCheckStatus -> register
        13, // CoreServiceTypeUpdateWalletCardList -> requestWalletCardIfValid
        44, // CoreServiceTypeWalletHomeSummary -> requestWalletHomeSummary
        25, // CoreServiceTypeUpdatePrimaryCard -> requestWalletCard
        47, // CoreServiceTypeTopUp -> submitTopUp
        48, // CoreServiceTypeTopUpCheckStatus -> initiateTopUp
        49, // CoreServiceTypeTopUpFeeRetrieval -> fetchTopUp
        51, // CoreServiceTypeWithdrawalCheck -> queryWithdrawal
        52, // CoreServiceTypeWithdrawal -> requestWithdrawal
        55, // CoreServiceTypeWithdrawalConfirm -> submitWithdrawal
        57, // CoreServiceTypeTransactionHistory -> requestTransactionHistory
        58, // CoreServiceTypeTransactionHistoryDetail -> requestTransactionStatement
        59, // CoreServiceTypeInAppPurchase -> requestSpending
        14, // CoreServiceTypeSpending -> querySpending
        15, // CoreServiceSpendingQRRequest -> getSpendingDetail
        16, // CoreServiceSpendingQRCheckStatus -> getSpendingReport
        50, // CoreServiceTypeStatusEnquiry -> getTransactionHistory
        53, // CoreServiceTypeTransferP2P -> walletTransfer
        60, // CoreServiceTypeVerifyP2P -> requestWalletTransferStatus
        56, // CoreServiceTypeRequestP2P -> sendWalletTransfer
        61, // CoreServiceTypeRequestHistory -> requestWalletTransfer
        62, // CoreServiceTypeRequestHistoryDetail -> walletTransferRefresh
        34, // CoreServiceTypeDirectSpending -> directSpending
        32, // CoreServiceTypeDirectSpendingCheckStatus -> sendDirectSpending
        40, // CoreServiceTypeBindCard -> bindCard2
        42, // CoreServiceTypeBindCardCheckStatus -> startBindCard
        45, // CoreServiceTypeUnBindCard -> requestBindCard
        17, // CoreServiceTypeUnfavouriteBiller -> fetchSpending
        37, // CoreServiceTypePayBillInit -> getSpendingStatement
        38, // CoreServiceTypePayBillRetrieveInfo -> getSpendingModel
        73, // CoreServiceTypeActivateVisaCard -> fetchWalletCard
        76, // CoreServiceTypeResetCardPin -> sendWalletCardRequest
        79, // CoreServiceTypeViewCardDetails -> sendWalletCardUpdate
        100, // CoreServiceTypeIssueCard -> updateWalletCard
        99, // CoreServiceTypeRegisterOnlinePayment -> bindCard
        63, // CoreServiceTypeThirdPartyOtpValidate -> requestThirdPartyOtpValidate
        74, // CoreServiceTypeThirdPartyOtpResend -> requestThirdPartyOtpResend
        87, // CoreServiceTypeFeeRetrieval -> performWalletAction
        64, // CoreServiceTypeProcessDetachQR -> requestProcessDetachQr
        67, // CoreServiceTypeConfigureSupCard -> sendUpdateProfile
        65, // CoreServiceTypeGetSubPartnerMerchantList -> requestMerchantList
        66, // CoreServiceTypeUnlinkSupCard -> requestUpdateProfile
        66, // CoreServiceTypeLinkSupCard -> requestUpdateProfile
        69, // CoreServiceTypeSpendingQRCalculateFXRate -> requestSpendingSummary
        98, // CoreServiceTypeSpendingValidate -> querySpending
        101, // CoreServiceTypeSpendingValidateWithFees -> requestSpendingSummary
        70, // CoreServiceTypeChangeCardStatus -> getWalletCardData
        71, // CoreServiceTypeRetrieveCardReplacementDetails -> requestWalletCards
        72, // CoreServiceTypePerformCardReplacement -> walletCard
        75, // CoreServiceTypeChangeCardSettings -> requestWalletCardStatus
        77, // CoreServiceTypeRetrieveSpendingLimitDetails -> queryWalletCard
        78, // CoreServiceTypeUpdateSpendingLimit -> requestUpdateSpendingLimit
        80, // CoreServiceTypeActivatePrePersoCard -> queryWalletCardStatus
        81, // CoreServiceTypeGetOccupationList -> fetchOccupation
        82, // CoreServiceTypeAutoPayEnrollment -> requestAutoPay
        102, // CoreServiceTypeAutoPayCancelEnrollment -> requestAutoPay
        83, // CoreServiceTypeAutoPayGetEnrollmentList -> requestAutoPayStatus
        84, // CoreServiceTypeEnrollHCE -> requestEnrollHce
        85, // CoreServiceTypeOobGet -> requestOtp
        88, // CoreServiceTypeOobUpdate -> sendOtp
        90, // CoreServiceTypeWalletUserStatusUpdate -> requestProfileUpdateOtp
        104, // CoreServiceTypeDuitNowTransferEnquiryWithFees -> transferDuitNow
        105, // CoreServiceTypeDuitNowTransfer -> confirmDuitNowTransfer
        106, // CoreServiceTypeDuitNowP2pQrRequest -> submitDuitNowTransfer
        107, // CoreServiceTypeDuitNowRetrieveRecentFavList -> cancelDuitNowTransfer
        108, // CoreServiceTypeDuitNowManageFavourite -> requestDuitNowManageFavourite
        109, // CoreServiceTypeDuitNowRetrieveBankList -> checkDuitNowTransfer
        110, // CoreServiceTypeDuitNowNADRegistration -> requestDuitNowTransfer
        111, // CoreServiceTypeDuitNowNADListing -> sendDuitNowPayment
        112, // CoreServiceTypeDuitNowNADMaintenance -> sendDuitNowTransfer
        91, // CoreServiceTypePreAuthCheckStatus -> startPreAuth
        92, // CoreServiceTypePreAuth -> preAuth
        93, // CoreServiceTypePreAuthInitiate -> submitSpending
        103, // CoreServiceTypeChangeCardPin -> sendWalletCardRequest
        94, // CoreServiceTypeInitialMyInfo -> register2
        10, // CoreServiceTypeRetrieveMyInfo -> registerAccount
        54, // CoreServiceTypeTopUpSupCard -> walletTransfer
        113, // CoreServiceTypeGetProfileBarcode -> updateProfile2
        95, // CoreServiceTypeUserCheckStatus -> requestUserProfile
        35, // CoreServiceTypeEcomPassthroughDo -> directSpending
        33, // CoreServiceTypeEcomPassthroughCheckStatus -> sendDirectSpending
        41, // CoreServiceTypeEcomBindCard -> bindCard2
        43, // CoreServiceTypeEcomBindCardCheckStatus -> startBindCard
        99, // CoreServiceTypeEcomBindCardList -> bindCard
        46 // CoreServiceTypeEcomUnbindCard -> requestBindCard
    )
}
