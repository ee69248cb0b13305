package my.com.elnefen.SSMobileWalletCore.internal

import com.google.gson.Gson
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.parser.GsonExtensionUtil
import my.com.elnefen.SSMobileUtilEngine.security.HashUtil
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.FavouriteDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProxyDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferEventDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantCategoryDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantGroupDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.NotificationDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerInfoDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO

class WalletRequestHandler2 {

    companion object {
        @JvmStatic
        private var instance: WalletRequestHandler2? = null
    }

    private var ekycRetryCounter: Int = 0
    private var deleteAll: Boolean = false
    private var isRefreshing: Boolean = false
    private var isCachedDataAvailable: Boolean = false
    private var topUpModel: TopUpModelDAO? = null
    private var preAuthModel: PreAuthModelDAO? = null
    private var withdrawalModel: WithdrawalModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var walletCard: WalletCardDAO? = null
    private var otp: OtpDAO? = null
    private var userSessionCreatedData: UserSessionCreatedDataDAO? = null
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var secondaryMerchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null
    private var walletCards: ArrayList<WalletCardDAO>? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var userProfiles: ArrayList<UserProfileDAO>? = null
    private var isUpdated: Boolean = false
    private var secondaryUserProfiles: ArrayList<UserProfileDAO>? = null
    private val gson: Gson = GsonExtensionUtil.createExtendedGsonBuilderInverseExclusionStrategy()
    private val transactionsByCard: HashMap<String, List<TransactionDAO>> = HashMap<String, List<TransactionDAO>>()
    private val walletTransferEvents: ArrayList<WalletTransferEventDetailDAO> = ArrayList()
    private var notificationMap: HashMap<String, ArrayList<NotificationDAO>> = HashMap()
    private val banks: List<BankDAO>
    private var favouriteDetails: List<FavouriteDetailDAO>? = null
    private var transferDetails: List<TransferDetailDAO>? = null
    private var proxies: List<ProxyDAO>? = null
    private val maxRetries: Int
    private val appVersion: String?
    private val channelName: String?
    private val auth_mode: SSMobileWalletCoreEnumType.LoginMode?
    private val configEnabled: Boolean
    private val configVisible: Boolean
    private val referralCode: String?
    private val serviceHelper: CoreServiceHelper?
    private val configId: String?
    private val configRequired: Boolean
    private val configName: String?
    private val configType: String?
    private val configCount: Int
    private val configCode: String?
    private val configLevel: Int
    private val configLabel: String?
    private val configStatus: String?
    private val configVersion: String?
    private val configDescription: String?
    private val configCategory: String?
    private val configReference: String?
    private val configTag: String?
    private val configActive: Boolean
    private val configTitle: String?
    private val defaultWalletCard: WalletCardDAO?
    private val partnerInfo: PartnerInfoDAO?

    /**
     * Builds the request message for the given service type, stamps its header and nonce,
     * then either returns the wrapped payload or sends it through the service handler.
     */
    @Throws(SSError::class)
    fun dispatchRequest(serviceType: CoreServiceType, request: Any): Any? {
        val endPoint: String
        if (WalletCoreInitializer.getSettings()?.getContextPath()
                ?.length == 0
        ) {
            endPoint =
                WalletCoreInitializer.getSettings()?.getBaseUrl() + serviceType.getUrlPath()
        } else {
            endPoint = WalletCoreInitializer.getSettings()?.getBaseUrl() + "" +
                    WalletCoreInitializer.getSettings()?.getContextPath() + serviceType.getUrlPath()
        }

        val baseRequest = (request as BaseDAO)
        val baseRequestMessageObject = baseRequest.getMessageObject()

        val headerMessage = baseRequestMessageObject as MessageDAO

        try {
            val dataMessage: MessageDAO
            // Each position of the service type selects the builder of its request message
            when (serviceType.ordinal) {
                8 -> {

                    dataMessage = buildLoginResponse(serviceType, request) as MessageDAO
                }
                3 -> {

                    dataMessage = buildDirectSpendingMessage(serviceType, request) as MessageDAO
                }
                4 -> {

                    dataMessage = buildPreAuthMessage(serviceType, request) as MessageDAO
                }
                5, 6, 7 -> {

                    dataMessage = buildOtpResponse(serviceType, request) as MessageDAO
                }
                10 -> {

                    dataMessage = buildLoginResponse2(serviceType, request) as MessageDAO
                }
                22 -> {

                    dataMessage = createAccountRemovalOtp(serviceType, request) as MessageDAO
                }
                23 -> {

                    dataMessage = terminateWalletUser(serviceType, request) as MessageDAO
                }
                11 -> {

                    dataMessage =
                        buildForgotPasswordOtpResponse(serviceType, request) as MessageDAO
                }
                12 -> {

                    dataMessage = buildChangePasswordResponse(serviceType, request) as MessageDAO
                }
                13 -> {

                    dataMessage = buildBankMessage(serviceType, request) as MessageDAO
                }
                32 -> {

                    dataMessage = buildOtpMessage(serviceType, request) as MessageDAO
                }
                44 -> {

                    dataMessage = buildCardMessage(serviceType, request) as MessageDAO
                }
                75 -> {

                    dataMessage = buildApprovedSpendingResponse(serviceType, request) as MessageDAO
                }
                76 -> {

                    dataMessage = buildMerchantGroupMessage(serviceType, request) as MessageDAO
                }
                74 -> {

                    dataMessage = buildCategoryMessage(serviceType, request) as MessageDAO
                }
                45 -> {

                    dataMessage = buildBarcodeSpendingResponse(serviceType, request) as MessageDAO
                }
                46 -> {

                    dataMessage = buildSpendingResponse2(serviceType, request) as MessageDAO
                }
                35 -> {

                    dataMessage = buildSessionMessage(serviceType, request) as MessageDAO
                }
                36 -> {

                    dataMessage = buildUserSessionMessage(serviceType, request) as MessageDAO
                }
                38 -> {

                    dataMessage = buildProxyMessage(serviceType, request) as MessageDAO
                }
                39 -> {

                    dataMessage = buildTransactionMessage(serviceType, request) as MessageDAO
                }
                40 -> {

                    dataMessage = buildWalletEventMessage(serviceType, request) as MessageDAO
                }
                41 -> {

                    dataMessage = buildBillPaymentMessage(serviceType, request) as MessageDAO
                }
                42 -> {

                    dataMessage = buildPartnerMessage(serviceType, request) as MessageDAO
                }
                14 -> {

                    dataMessage = buildRegistrationMessage(serviceType, request) as MessageDAO
                }
                16 -> {

                    dataMessage = buildChangeMobileOtpResponse(serviceType, request) as MessageDAO
                }
                9 -> {

                    dataMessage = buildPostValidationMessage(serviceType, request) as MessageDAO
                }
                29 -> {

                    dataMessage = buildMerchantListResponse(serviceType, request) as MessageDAO
                }
                28 -> {

                    dataMessage = buildDeviceMessage(serviceType, request) as MessageDAO
                }
                30 -> {

                    dataMessage = buildAccountMessage(serviceType, request) as MessageDAO
                }
                43 -> {

                    dataMessage = buildMerchantSearchMessage(serviceType, request) as MessageDAO
                }
                53, 110 -> {

                    dataMessage = buildDirectSpendingResponse(serviceType, request) as MessageDAO
                }
                54, 111 -> {

                    dataMessage = buildDirectSpendingResponse2(serviceType, request) as MessageDAO
                }
                18 -> {

                    dataMessage = buildRefundMessage(serviceType, request) as MessageDAO
                }
                27 -> {

                    dataMessage = buildSettingsMessage(serviceType, request) as MessageDAO
                }
                55, 112 -> {

                    dataMessage = buildBindCardResponse3(serviceType, request) as MessageDAO
                }
                65 -> {

                    dataMessage = buildBindCardResponse2(serviceType, request) as MessageDAO
                }
                57, 115 -> {

                    dataMessage = buildAddressMessage(serviceType, request) as MessageDAO
                }
                56, 113 -> {

                    dataMessage = completeCardBinding(serviceType, request) as MessageDAO
                }
                58 -> {

                    dataMessage = buildPromoMessage(serviceType, request) as MessageDAO
                }
                59 -> {

                    dataMessage = buildReceiptMessage(serviceType, request) as MessageDAO
                }
                60 -> {

                    dataMessage = buildStatementMessage(serviceType, request) as MessageDAO
                }
                47 -> {

                    dataMessage = buildDeviceBindMessage(serviceType, request) as MessageDAO
                }
                70 -> {

                    dataMessage = buildProfileUpdateResponse(serviceType, request) as MessageDAO
                }
                71 -> {

                    dataMessage = buildLimitMessage(serviceType, request) as MessageDAO
                }
                48 -> {

                    dataMessage = buildAuthMessage(serviceType, request) as MessageDAO
                }
                107 -> {

                    dataMessage = buildLogoutMessage(serviceType, request) as MessageDAO
                }
                49 -> {

                    dataMessage = buildQrMessage(serviceType, request) as MessageDAO
                }
                50 -> {

                    dataMessage = buildContactMessage(serviceType, request) as MessageDAO
                }
                51 -> {

                    dataMessage = buildKycMessage(serviceType, request) as MessageDAO
                }
                52 -> {

                    dataMessage = buildDocumentMessage(serviceType, request) as MessageDAO
                }
                108 -> {

                    dataMessage = buildSecurityMessage(serviceType, request) as MessageDAO
                }
                69 -> {

                    dataMessage = buildUpdateProfileResponse(serviceType, request) as MessageDAO
                }
                72 -> {

                    dataMessage = buildVoucherMessage(serviceType, request) as MessageDAO
                }
                73 -> {

                    dataMessage =
                        buildProfileSettingsResponse(serviceType, request) as MessageDAO
                }
                102 -> {

                    dataMessage = buildSplitBillMessage(serviceType, request) as MessageDAO
                }
                103 -> {

                    dataMessage = buildSpendingResponse(serviceType, request) as MessageDAO
                }
                101 -> {

                    dataMessage = buildPreAuthResponse(serviceType, request) as MessageDAO
                }
                15 -> {

                    dataMessage = buildRewardMessage(serviceType, request) as MessageDAO
                }
                24 -> {

                    dataMessage = buildReminderMessage(serviceType, request) as MessageDAO
                }
                25 -> {

                    dataMessage = buildSubscriptionMessage(serviceType, request) as MessageDAO
                }
                84 -> {

                    dataMessage = buildAccountLinkMessage(serviceType, request) as MessageDAO
                }
                61 -> {

                    dataMessage = selectWalletCard(serviceType, request) as MessageDAO
                }
                83 -> {

                    dataMessage = createWalletCard(serviceType, request) as MessageDAO
                }
                81 -> {

                    dataMessage = buildFeedbackMessage(serviceType, request) as MessageDAO
                }
                82 -> {

                    dataMessage = buildHistoryMessage(serviceType, request) as MessageDAO
                }
                104 -> {

                    dataMessage = buildCardSelectionResponse(serviceType, request) as MessageDAO
                }
                62 -> {

                    dataMessage = buildBalanceMessage(serviceType, request) as MessageDAO
                }
                77 -> {

                    dataMessage = updateCardAccount(serviceType, request) as MessageDAO
                }
                80 -> {

                    dataMessage = applyAccountSettings(serviceType, request) as MessageDAO
                }
                78 -> {

                    dataMessage = buildTokenMessage(serviceType, request) as MessageDAO
                }
                79 -> {

                    dataMessage = addWalletCard(serviceType, request) as MessageDAO
                }
                85 -> {

                    dataMessage = buildAutoPayDetailsResponse(serviceType, request) as MessageDAO
                }
                86 -> {

                    dataMessage = buildAutoPayDetails(serviceType, request) as MessageDAO
                }
                87 -> {

                    dataMessage = buildAutoPayListResponse(serviceType, request) as MessageDAO
                }
                63 -> {

                    dataMessage = buildRefreshMessage(serviceType, request) as MessageDAO
                }
                66 -> {

                    dataMessage = buildCardResponse(serviceType, request) as MessageDAO
                }
                67 -> {

                    dataMessage = buildCheckoutMessage(serviceType, request) as MessageDAO
                }
                68 -> {

                    dataMessage = buildAvatarMessage(serviceType, request) as MessageDAO
                }
                105 -> {

                    dataMessage = buildLocaleMessage(serviceType, request) as MessageDAO
                }
                106 -> {

                    dataMessage = buildRegisterResponse(serviceType, request) as MessageDAO
                }
                64 -> {

                    dataMessage = buildSyncMessage(serviceType, request) as MessageDAO
                }
                109 -> {

                    dataMessage = buildBackupMessage(serviceType, request) as MessageDAO
                }
                21 -> {

                    dataMessage = buildStatusMessage(serviceType, request) as MessageDAO
                }
                34 -> {

                    dataMessage = buildLockMessage(serviceType, request) as MessageDAO
                }
                33 -> {

                    dataMessage = buildUnlockMessage(serviceType, request) as MessageDAO
                }
                19 -> {

                    dataMessage = buildCouponMessage(serviceType, request) as MessageDAO
                }
                20 -> {

                    dataMessage = buildInviteMessage(serviceType, request) as MessageDAO
                }
                26 -> {

                    dataMessage = buildQrBarcodeResponse(serviceType, request) as MessageDAO
                }
                114 -> {

                    dataMessage = buildBindCardResponse(serviceType, request) as MessageDAO
                }
                88 -> {

                    dataMessage = buildCreditMessage(serviceType, request) as MessageDAO
                }
                89 -> {

                    dataMessage = buildDebitMessage(serviceType, request) as MessageDAO
                }
                90 -> {

                    dataMessage = buildOobResponse(serviceType, request) as MessageDAO
                }
                91 -> {

                    dataMessage = buildCashbackMessage(serviceType, request) as MessageDAO
                }
                92 -> {

                    dataMessage = prepareTransfer(serviceType, request) as MessageDAO
                }
                93 -> {

                    dataMessage = processDuitNowTransfer(serviceType, request) as MessageDAO
                }
                94 -> {

                    dataMessage = buildDuitNowQrResponse(serviceType, request) as MessageDAO
                }
                95 -> {

                    dataMessage = buildFavouriteList(serviceType, request) as MessageDAO
                }
                96 -> {

                    dataMessage = processFavouriteAction(serviceType, request) as MessageDAO
                }
                97 -> {

                    dataMessage = buildBankList(serviceType, request) as MessageDAO
                }
                98 -> {

                    dataMessage = updateProxyDetails(serviceType, request) as MessageDAO
                }
                99 -> {

                    dataMessage = buildProxyListingResponse(serviceType, request) as MessageDAO
                }
                100 -> {

                    dataMessage = updateProxyStatus(serviceType, request) as MessageDAO
                }
                31 -> {

                    dataMessage = buildLoyaltyMessage(serviceType, request) as MessageDAO
                }
                else -> {
                    throw NullPointerException()
                }
            }

            dataMessage.initHeader()
            dataMessage.setUdid(headerMessage.getUdid())
            dataMessage.setNonce(
                HexUtil.encodeToString(
                    HashUtil.sha256(
                        StringCodecUtil.encodeUTF8(
                            dataMessage.getTimestamp()
                        )
                    )
                )
            )

            val wrappedMessage = BaseDAO()
            wrappedMessage.setSession(dataMessage.getNonce())
            wrappedMessage.setSignature("")

            if (WalletCoreInitializer.isEnvironmentMatch()) {
                wrappedMessage.setMessageObject(dataMessage)
                val jsonmessage = buildPayloadJson(wrappedMessage)

                return jsonmessage

            } else {
                wrappedMessage.setMessage(gson.toJson(dataMessage))
            }


            val jsonPayload = gson.toJson(wrappedMessage)


            val simulatedResponse = WalletCoreInitializer.getServiceHandler()!!
                .processServiceRequestSimulation(endPoint, request, true, jsonPayload)

            return simulatedResponse as BaseDAO

        } catch (e1: SSError) {
            throw e1
        } catch (e: Exception) {
            WalletCoreInitializer.getCoreLogger()!!.error("${e.message}")

            WalletCoreInitializer.getCoreLogger()!!.isErrorEnabled()

        }
        return null

    }
}
