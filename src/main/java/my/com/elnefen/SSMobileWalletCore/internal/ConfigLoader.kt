/*
 * Turns a session's numbered parameter values into typed configuration. applyConfig reads values
 * from a UserSessionCreatedDataDAO and fills a UamConfigDAO (with its EkycConfigDAO) and a
 * WalletConfigDAO. It attaches both to the session through an AppFeatureConfigDAO, along with one
 * fixed currency format, and one feature-id parameter drives three permission flag objects and the
 * ordered account-upgrade content. buildUamConfig repeats the UAM and eKYC mapping from a bare
 * parameter list and adds identification types. buildForms produces three fixed forms whose
 * address fields follow the risk-profile flag that SessionStore holds when it is called.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.EKYCValidatorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.FeeRetrievalMethod
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.FieldType.*
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.FieldTypeVisibility.*
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.IdentificationType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TopUpMethodType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionFeatureType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionFeatureType.*
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.CurrencyFormatDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomMethodDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.GatewayTypeConfigDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletSizeLimitDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AppFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.EkycConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FieldDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FormDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.ParameterDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerWalletAccFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UamConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserPermissionFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * Builds [UamConfigDAO], [WalletConfigDAO] and [FormDAO] lists from server-delivered
 * parameter values for the rest of the SDK.
 */
object ConfigLoader {

    /**
     * Private, so only isReady and setReady read or change it; nothing else in this object writes
     * it, so applying config leaves it false until a caller invokes setReady.
     */
    private var ready: Boolean = false

    @JvmStatic
    fun isReady(): Boolean = ready
    @JvmStatic
    fun setReady(value: Boolean) { ready = value }

    /**
     * Maps known parameter IDs of [sessionData] to typed config fields and attaches the
     * resulting app feature config and currency formats to it.
     */
    fun applyConfig(sessionData: UserSessionCreatedDataDAO?): UserSessionCreatedDataDAO? {
        // Only WalletRuntimeError is turned into a null result; work finished before the throw,
        // such as the profile image already stored in SessionStore or setters already applied to
        // sessionData, is not undone.
        try {
            // A null sessionData skips the whole block and comes back as null; otherwise the same
            // instance is mutated in place and returned.
            sessionData?.let { data ->
                // 405 — feature id list
                val featureIds = data.getParamValue(405)
                // 421 — premium account flag
                val hasPremiumCard = data.getParamValue(421).toBoolean()
                // The profile image is pushed to SessionStore immediately, before any config
                // object is built, so it is stored even if a later step fails.
                val profileImage = data.getParamValue(406)
                SessionStore.getInstance().setProfileImage(profileImage)

                // --- UAM config ---
                val uamConfig = UamConfigDAO()

                val otpCharSetValue = data.getParamValue(404)
                // Parameter 404 feeds the CDCVM-synced flag despite the variable's name;
                // String.toBoolean() gives true only for "true" in any letter case, so "1", "yes"
                // or an empty value all give false, and the same rule holds for every flag read in
                // this method.
                uamConfig.setCdcvmSynced(otpCharSetValue.toBoolean())
                // The state list is the fixed table from defaultParameters, and password expiry is
                // fixed at 90 days; neither is read from a parameter.
                uamConfig.setStateList(defaultParameters())
                uamConfig.setPasswordExpiryDay(90)

                // Risk profile (448)
                val riskMandatory = data.getParamValue(448).toBoolean()
                uamConfig.setRiskProfileAssessmentEnabled(riskMandatory)
                // Register with OCR (449)
                val enableOCRForRegister = data.getParamValue(449).toBoolean()
                uamConfig.setRegisterWithOcrEnabled(enableOCRForRegister)
                // Address allowed chars regex (454)
                val addressAllowedCharacters = data.getParamValue(454)
                uamConfig.setAddressAllowedCharacterRegex(addressAllowedCharacters)
                // EKYC config (419, 430, 432, 434, 435, 437, 442)
                val ekycConfig = EkycConfigDAO()
                // Integer eKYC settings fall back to 0 when the text is not an integer: "3" gives
                // 3, while "", "3.5" or " 3" give 0; params 430 and 434 follow the same rule.
                ekycConfig.setEkycCounter(
                    data.getParamValue(419).toIntOrNull() ?: 0
                )
                ekycConfig.setOcrMatchAccuracy(
                    data.getParamValue(430).toIntOrNull() ?: 0
                )
                // The validator type id is fixed in code, not taken from a parameter.
                ekycConfig.setEkycValidatorTypeId(
                    EKYCValidatorType.EKYCValidatorTypeInnov8tive.id
                )
                // Blacklisted country, Android threshold (437) and upgrade fee (442) are passed
                // through as raw strings without parsing.
                ekycConfig.setEkycBlacklistedCountry(data.getParamValue(432))
                ekycConfig.setEkycPassportExpiryMonths(
                    data.getParamValue(434).toIntOrNull() ?: 0
                )
                ekycConfig.setEkycRetryEnabled(data.getParamValue(435).toBoolean())
                ekycConfig.setEkycAndroidThreshold(data.getParamValue(437))
                ekycConfig.setEkycAccountUpgradeFee(data.getParamValue(442))
                // The same eKYC mapping appears in buildUamConfig; a change here needs the same
                // change there, or the two paths build different EkycConfigDAO values.
                uamConfig.setEkycConfig(ekycConfig)

                // --- Wallet config ---
                val walletConfig = WalletConfigDAO()
                // Amount limits and web URLs are copied as raw strings; topUpMinAmt comes from 303
                // and emoneyMinAmt from 304, so the ids do not follow field order.
                walletConfig.withdrawalMinAmt = data.getParamValue(301)
                walletConfig.emoneyMaxAmt = data.getParamValue(302)
                walletConfig.emoneyMinAmt = data.getParamValue(304)
                walletConfig.topupCreditLimit = data.getParamValue(305)
                walletConfig.topUpMinAmt = data.getParamValue(303)
                walletConfig.topUpWebUrlResponse = data.getParamValue(401)
                walletConfig.topUpWebUrlCancel = data.getParamValue(402)
                walletConfig.topupWebUrlProcess = data.getParamValue(403)
                // Unlike the eKYC integers there is no default here, so a non-numeric value leaves
                // supportedPinBlockformat null.
                walletConfig.supportedPinBlockformat = data.getParamValue(440).toIntOrNull()
                walletConfig.hceTimeoutDuration = data.getParamValue(433)
                walletConfig.cardIssuanceProfileThreshold = data.getParamValue(444)
                walletConfig.duitNowBankCode = data.getParamValue(450)

                // copy from the already-parsed DAO lists if available
                data.getIssueNewCardList()?.forEach { card ->
                    card.setCustomerOptionalFieldEnabled(card.isCustomerOptionalFieldEnabledV1)
                }
                // The loop just above copies each card's V1 optional-field flag into
                // setCustomerOptionalFieldEnabled before the card list is assigned here.
                walletConfig.issueNewCardList = data.getIssueNewCardList()
                walletConfig.userPinCertificate = data.getUserPinCertificate()
                walletConfig.billPaymentList = data.getBillPaymentList()
                walletConfig.userCertificate = data.getUserCertificate()


                // ecomMethodList
                val gatewayId: Int = data.getParamValue(439).toIntOrNull() ?: 0
                // Param 438 decides the fee retrieval method for card top-up below; param 443 is
                // inverted into isSubsequenceChargeEntryRequired, so "true" there means no
                // subsequent charge entry is required.
                val isSdkFeeRetrieved : Boolean = data.getParamValue(438).toBoolean()
                val disableSubsequentCard : Boolean = data.getParamValue(443).toBoolean()

                // One EcomMethodDAO per top-up method, each listing only the gateway id from param
                // 439 (0 when not an integer); a null top-up list leaves ecomMethodList null.
                walletConfig.ecomMethodList = (
                    data.getTopUpMethodList()?.map { topUpMethod ->
                        EcomMethodDAO().apply {
                            methodId = topUpMethod.paramId
                            methodName = topUpMethod.paramName
                            supportedGatewayTypeList = arrayListOf(gatewayId)

                            // Only the credit/debit card method gets extra settings: bind-card
                            // support, and fee retrieval set to SDK when param 438 is "true",
                            // otherwise Unknown; online banking and any other method keep
                            // EcomMethodDAO defaults.
                            if (topUpMethod.paramId == TopUpMethodType.TopUpMethodTypeCreditDebitCard.id) {
                                setSupportBindCard(true)
                                feeRetrievalMethodId = if (isSdkFeeRetrieved) {
                                    FeeRetrievalMethod.FeeRetrievalMethodSDK.id
                                }else{
                                    FeeRetrievalMethod.FeeRetrievalMethodUnknown.id
                                }

                            } else if (topUpMethod.paramId == TopUpMethodType.TopUpMethodTypeOnlineBanking.id){
                                // no extra settings for online banking
                            }
                        }
                    }
                )

                // gatewayTypeConfigList
                val gatewayTypeConfigDAO1 = GatewayTypeConfigDAO()
                // The single gateway config uses the same gateway id given to every ecom method,
                // so both lists point at one gateway, and top-up support is always on.
                gatewayTypeConfigDAO1.gatewayTypeId = gatewayId
                gatewayTypeConfigDAO1.isSupportTopUp = true
                gatewayTypeConfigDAO1.isSubsequenceChargeEntryRequired = !disableSubsequentCard

                // Card entry on this gateway always asks for number, expiry date and CVV, all
                // mandatory.
                gatewayTypeConfigDAO1.cardFieldList = arrayListOf(
                    FieldDAO(FieldTypeCardNumber.id, FieldTypeVisibilityMandatory.id),
                    FieldDAO(FieldTypeCardExpiryDate.id, FieldTypeVisibilityMandatory.id),
                    FieldDAO(FieldTypeCardCvv.id, FieldTypeVisibilityMandatory.id)
                )

                //supported card type
                gatewayTypeConfigDAO1.supportedCardType = String.format(
                    StringDecoder.copyValueOf("w (p%+}*", 114),
                    CardType.CardTypeVisa.id,
                    CardType.CardTypeMaster.id,
                    CardType.CardTypeMccs.id
                )

                // The gateway list always holds exactly this one entry.
                walletConfig.gatewayTypeConfigList = arrayListOf(gatewayTypeConfigDAO1)

                // walletSizeLimitList
                walletConfig.walletSizeLimitList = (
                    data.getWalletSizeLimitList()?.mapNotNull { it?.let { limit ->
                        WalletSizeLimitDAO().apply {
                            // Null entries are dropped by mapNotNull; a null source list leaves
                            // walletSizeLimitList null, so every profile limit lookup below finds
                            // nothing.
                            profileTypeId = limit.getProfileTypeId()
                            walletSizeLimit = limit.getWalletSizeLimit()
                        }
                    }}?.toMutableList()
                )

                // gatewayBankList
                walletConfig.gatewayBankList = (
                    data.getWithdrawalBankList()?.mapNotNull { it?.let { bank ->
                        BankDAO().apply {
                            // Withdrawal banks take id and short name from paramId and paramName;
                            // null entries are skipped and a null list leaves gatewayBankList
                            // null.
                            bankId = bank.paramId
                            bankShortName = bank.paramName
                        }
                    }}?.toMutableList()
                )

                // --- Feature permission ---
                run {
                    // One pass over the feature ids fills three holders: trxFeatureFlags for
                    // partner transaction features, walletAccFeatureFlags for partner account
                    // features, and previouslyEnabledFeatures for the user permission view; run
                    // only scopes these locals.
                    val trxFeatureFlags = PartnerTrxFeatureConfigDAO()
                    val walletAccFeatureFlags = PartnerWalletAccFeatureConfigDAO()
                    val previouslyEnabledFeatures = UserPermissionFeatureConfigDAO()

                    // dropLastWhile removes trailing empty tokens, so an empty feature parameter
                    // yields no tokens and enables nothing; an empty token in the middle is not
                    // removed and still reaches toInt().
                    val trxFeatureIds =
                        featureIds.split(Regex(StringDecoder.copyValueOf("Fg", 26)))
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (token in trxFeatureIds) {
                        // Every token must parse as an integer, and toInt() throws on text such as
                        // " 5" or "a"; ids matching no listed feature fall into else and change
                        // nothing, while a repeated id just sets the same flags again.
                        when (TransactionFeatureType.fromId(token.toInt())) {
                            TransactionFeatureTypeSpendingQRMerchantPresented -> {
                                trxFeatureFlags.isSpendingQRMerchantPresentedEnabled = true
                                previouslyEnabledFeatures.isSpendingQRMerchantPresentedEnabled =
                                    true
                            }

                            TransactionFeatureTypeSpendingQRCustomerPresented -> {
                                trxFeatureFlags.isSpendingQRCustomerPresentedEnabled = true
                                previouslyEnabledFeatures.isSpendingQRCustomerPresentedEnabled =
                                    true
                            }

                            TransactionFeatureTypeSpendingPassthrough -> {
                                trxFeatureFlags.setSpendingPassthroughEnabled(true)
                                previouslyEnabledFeatures.setSpendingPassthroughEnabled(true)
                            }

                            TransactionFeatureTypeSpendingInAppPurchase -> {
                                trxFeatureFlags.setSpendingInAppPurchaseEnabled(true)
                                previouslyEnabledFeatures.setSpendingInAppPurchaseEnabled(true)
                            }

                            TransactionFeatureTypeTopUp -> {
                                trxFeatureFlags.setTopUpEnabled(true)
                                previouslyEnabledFeatures.setTopUpEnabled(true)
                            }

                            TransactionFeatureTypeWithdrawal -> {
                                trxFeatureFlags.setWithdrawalEnabled(true)
                                previouslyEnabledFeatures.setWithdrawalEnabled(true)
                            }

                            TransactionFeatureTypeP2P -> {
                                trxFeatureFlags.setP2PEnabled(true)
                                previouslyEnabledFeatures.setP2PEnabled(true)
                            }

                            // Ecommerce is enabled only on the partner side, with no matching user
                            // permission flag; higher limit, direct debit, auto pay, bind card,
                            // JIT, HCE and the QR and transfer types below are likewise set on one
                            // partner holder only.
                            TransactionFeatureTypeEcommerce -> {
                                trxFeatureFlags.setWalletEcommerceEnabled(true)
                            }

                            TransactionFeatureTypeBillPayment -> {
                                trxFeatureFlags.setBillPaymentEnabled(true)
                                previouslyEnabledFeatures.setBillPaymentEnabled(true)
                            }

                            TransactionFeatureTypePreAuthCapture -> {
                                trxFeatureFlags.setPreAuthEnabled(true)
                                previouslyEnabledFeatures.setPreAuthEnabled(true)
                            }

                            // This feature turns on card applying and card issuing, but the
                            // premium account itself is enabled only when param 421 is also
                            // "true"; with 421 false, no premium upgrade content is built below.
                            TransactionFeatureTypePremiumCard -> {
                                walletAccFeatureFlags.setApplyCardEnabled(true)
                                previouslyEnabledFeatures.setAllowIssueCard(true)
                                walletAccFeatureFlags.setPremiumAccountEnabled(hasPremiumCard)
                            }

                            TransactionFeatureTypeHigherLimit -> {
                                walletAccFeatureFlags.setAdvanceAccountEnabled(true)
                            }

                            TransactionFeatureTypeSplitBill -> {
                                trxFeatureFlags.setSplitBillEnabled(true)
                                previouslyEnabledFeatures.setSplitBillEnabled(true)
                            }

                            TransactionFeatureTypeDuitNow -> {
                                trxFeatureFlags.setDuitnowQRMerchantPresentedEnabled(true)
                            }

                            TransactionFeatureTypeDuitNowMpmP2PQR -> {
                                trxFeatureFlags.setDuitnowMerchantPresentedP2PQREnabled(true)
                            }

                            TransactionFeatureTypeDirectDebit -> {
                                trxFeatureFlags.setDirectDebitEnabled(true)
                            }

                            TransactionFeatureTypeAutoPayEnrollment -> {
                                trxFeatureFlags.setAutoPayEnabled(true)
                            }

                            TransactionFeatureTypeBindCard -> walletAccFeatureFlags.setBindCardEnabled(
                                true
                            )

                            TransactionFeatureTypeEnableJIT -> trxFeatureFlags.setJITSupported(
                                true
                            )

                            TransactionFeatureTypeDuitNowTransferAccNumber -> trxFeatureFlags.setDuitnowAccNoTransferEnabled(
                                true
                            )
                            TransactionFeatureTypeDuitNowTransferProxy -> trxFeatureFlags.setDuitnowProxyTransferEnabled(
                                true
                            )
                            TransactionFeatureTypeHCE -> trxFeatureFlags.setHceEnabled(
                                true
                            )
                            else -> {}
                        }
                    }

                    // Set after the loop whether or not the premium-card id was present, so this
                    // flag follows param 421 alone.
                    previouslyEnabledFeatures.setEkycStatusAllowUpgradePremium(hasPremiumCard)
                    // Pre-issued and multiple-card flags come straight from params 425 to 428 and
                    // do not depend on the feature id list.
                    walletAccFeatureFlags.setPreIssuedCardEnabled(
                        data.getParamValue(425).toBoolean()
                    )
                    walletAccFeatureFlags.setMultiplePremiumCardEnabled(
                        data.getParamValue(426).toBoolean()
                    )
                    walletAccFeatureFlags.setMultiplePremiumCardSharedBalance(
                        data.getParamValue(427).toBoolean()
                    )
                    walletAccFeatureFlags.setMultiplePremiumCardPartitionBalance(
                        data.getParamValue(428).toBoolean()
                    )
                    // The holders are stored before the content build below, which reads
                    // partnerWalletAccFeatureConfig back from walletConfig.
                    walletConfig.userPermissionFeatureConfig = previouslyEnabledFeatures
                    walletConfig.partnerTrxFeatureConfig = trxFeatureFlags
                    walletConfig.partnerWalletAccFeatureConfig = walletAccFeatureFlags

                    // convert profile perms to content
                    walletConfig.accUpgradeContentList = arrayListOf()

                    // Content is appended in a fixed order of premium, advance, then basic, so the
                    // first element is premium only when premium is enabled.
                    val version = walletConfig.partnerWalletAccFeatureConfig
                    val list = walletConfig.accUpgradeContentList
                    // formatted limit is kept when a later profile has no limit entry
                    var limitFormatted: String? = null

                    // convert Premium
                    if (version != null && version.isPremiumAccountEnabled && list != null) {
                        val premiumContent = ParameterDAO().apply {

                            // firstOrNull takes the first entry for the profile type and ignores
                            // later duplicates; premium always assigns limitFormatted, to null
                            // when no entry exists, while advance and basic assign it only when
                            // they find an entry.
                            val premiumLimitDAO = walletConfig.walletSizeLimitList
                                ?.firstOrNull { it.profileTypeId == ProfileType.ProfileTypePersonalPremium.id }

                            limitFormatted = premiumLimitDAO?.let { limitDAO ->
                                ErrorMessageFormatter.formatAmount(
                                    limitDAO.walletSizeLimit, ErrorMessageFormatter.currencyFormat()
                                )
                            }

                            paramId = ProfileType.ProfileTypePersonalPremium.id
                            // The formatted limit goes into the string resources as a format
                            // argument; with no app context, both paramName and paramValue stay
                            // null.
                            paramName = SdkRuntime.appContext?.resources?.getString(
                                R.string.SSMOBILEWALLETSDK_PREMIUM_TITLE, limitFormatted
                            )
                            paramValue = SdkRuntime.appContext?.resources?.getString(
                                R.string.SSMOBILEWALLETSDK_PREMIUM_BENEFIT_LIST, limitFormatted
                            )
                        }

                        list.add(premiumContent)
                    }

                    // convert Advance
                    if (version != null && version.isAdvanceAccountEnabled && list != null) {
                        val advancedContent = ParameterDAO().apply {

                            val advanceLimitDAO = walletConfig.walletSizeLimitList
                                ?.firstOrNull { it.profileTypeId == ProfileType.ProfileTypePersonalAdvance.id }

                            // Worked case: premium is enabled with a limit formatting to value P
                            // and there is no advance entry, so the advance title and benefits are
                            // built with P; if premium is disabled and advance has no entry,
                            // limitFormatted is still null here.
                            if (advanceLimitDAO != null) {
                                limitFormatted = ErrorMessageFormatter.formatAmount(
                                    advanceLimitDAO.walletSizeLimit, ErrorMessageFormatter.currencyFormat()
                                )
                            }

                            paramId = ProfileType.ProfileTypePersonalAdvance.id
                            paramName = SdkRuntime.appContext?.resources?.getString(
                                R.string.SSMOBILEWALLETSDK_ADVANCE_TITLE, limitFormatted
                            )
                            paramValue = SdkRuntime.appContext?.resources?.getString(
                                R.string.SSMOBILEWALLETSDK_ADVANCE_BENEFIT_LIST, limitFormatted
                            )
                        }

                        list.add(advancedContent)
                    }

                    // convert Basic (always added)
                    if (list != null) {
                        // Basic content is added even when no upgrade feature is enabled; with no
                        // basic limit entry it reuses the last value formatted for advance or
                        // premium, or null if none was.
                        val basicContent = ParameterDAO().apply {

                            val basicLimitDAO = walletConfig.walletSizeLimitList
                                ?.firstOrNull { it.profileTypeId == ProfileType.ProfileTypePersonal.id }

                            if (basicLimitDAO != null) {
                                limitFormatted = ErrorMessageFormatter.formatAmount(
                                    basicLimitDAO.walletSizeLimit, ErrorMessageFormatter.currencyFormat()
                                )
                            }

                            paramId = ProfileType.ProfileTypePersonal.id
                            paramName = SdkRuntime.appContext?.resources?.getString(
                                R.string.SSMOBILEWALLETSDK_BASIC_TITLE, limitFormatted
                            )
                            paramValue = SdkRuntime.appContext?.resources?.getString(
                                R.string.SSMOBILEWALLETSDK_BASIC_BENEFIT_LIST, limitFormatted
                            )
                        }

                        list.add(basicContent)
                    }
                }

                // A new AppFeatureConfigDAO carries both configs and replaces whatever app feature
                // config the session held before.
                val appFetureConfig = AppFeatureConfigDAO()
                appFetureConfig.setUamConfig(uamConfig)
                appFetureConfig.setWalletConfig(walletConfig)
                data.setAppFeatureConfig(appFetureConfig)

                // The currency format is fixed in code: exponent 2 for two decimal digits, "." as
                // decimal separator and "," as thousand separator, with both separators shown.
                val currencyConfig = CurrencyFormatDAO().apply {
                    setIsoCurrencyCode(StringDecoder.copyValueOf("GR^", 42))
                    setNumericCode(StringDecoder.copyValueOf("\"\" ", 54))
                    setCurrencySymbol(StringDecoder.copyValueOf("\u0018\u0006", 74))
                    setCurrencyExponent(2)
                    setDecimalSeparator(".")
                    setThousandSeparator(",")
                    setShowDecimalSeparator(true)
                    setShowThousandSeparator(true)
                }

                // The session's currency format list is replaced with this one-element list.
                data.setCurrencyFormatList(mutableListOf(currencyConfig))
            }

            // Returns the instance it received, now carrying the app feature config and the
            // currency list.
            return sessionData
        } catch (e: WalletRuntimeError) {
            return null
        }
    }

    /**
     * Builds the register, forgot-password and update-profile forms; the address fields
     * of the register form depend on the risk profile assessment flag.
     */
    fun buildForms(): MutableList<FormDAO>? {
        try {
            // The risk flag comes from whatever UAM config SessionStore holds at call time; with
            // none it is false and both address fields are hidden, so building forms before a
            // config is stored hides them.
            val config = SessionStore.getInstance().getUamConfig()
            val riskProfileMandatory = config?.isRiskProfileAssessmentEnabled ?: false

            // Mobile number and country code are mandatory-for-API here but plainly mandatory in
            // the forgot-password form; gender is always hidden and nickname is optional.
            val registerFormFields = arrayListOf(
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo.id,FieldTypeVisibilityMandatoryForAPI.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNoCountryCode.id,FieldTypeVisibilityMandatoryForAPI.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.id,FieldTypeVisibilityMandatory.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeFullName.id, FieldTypeVisibilityMandatory.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeNickName.id,FieldTypeVisibilityOptional.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeGender.id, FieldTypeVisibilityHidden.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.id, FieldTypeVisibilityMandatory.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.id, FieldTypeVisibilityMandatory.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeDateOfBirth.id,FieldTypeVisibilityMandatory.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeNationalityCountryCode.id, FieldTypeVisibilityMandatory.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeResidentialAddress.id,
                    if (riskProfileMandatory) FieldTypeVisibilityMandatory.id else FieldTypeVisibilityHidden.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeDeliveryAddress.id,
                    if (riskProfileMandatory) FieldTypeVisibilityMandatory.id else FieldTypeVisibilityHidden.id)
            )

            val registerForm = FormDAO().apply {
                formId = SSMobileWalletCoreEnumType.FormType.FormTypeRegisterContinue.id
                setFieldList(registerFormFields)
            }

            val forgotPasswordFormFields = arrayListOf(
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo.id,FieldTypeVisibilityMandatory.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNoCountryCode.id,FieldTypeVisibilityMandatory.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.id,FieldTypeVisibilityMandatory.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.id, FieldTypeVisibilityMandatory.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.id,FieldTypeVisibilityMandatory.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeNationalityCountryCode.id, FieldTypeVisibilityMandatory.id)
            )

            val forgotPasswordForm = FormDAO().apply {
                formId = SSMobileWalletCoreEnumType.FormType.FormTypeForgotPassword.id
                setFieldList(forgotPasswordFormFields)
            }

            // Identity fields are non-editable; only nickname, email and residential address can
            // change, all optional, and no delivery address field is included.
            val updateProfileFormFields = arrayListOf(
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeFullName.id, FieldTypeVisibilityNonEditable.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.id, FieldTypeVisibilityNonEditable.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.id, FieldTypeVisibilityNonEditable.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeDateOfBirth.id, FieldTypeVisibilityNonEditable.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeNickName.id,FieldTypeVisibilityOptional.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.id,FieldTypeVisibilityOptional.id),
                FieldDAO(SSMobileWalletCoreEnumType.FieldType.FieldTypeResidentialAddress.id,FieldTypeVisibilityOptional.id)
            )

            val updateProfileForm = FormDAO().apply {
                formId = SSMobileWalletCoreEnumType.FormType.FormTypeUpdateProfile.id
                setFieldList(updateProfileFormFields)
            }

            // On success, always three forms in this order: register, forgot password, update
            // profile.
            return arrayListOf(registerForm, forgotPasswordForm, updateProfileForm)
        } catch (e: WalletRuntimeError) {
            // Only a WalletRuntimeError gives null, so callers must handle a null form list.
            return null
        }
    }

    /**
     * Builds a [UamConfigDAO] from a raw parameter list.
     */
    fun buildUamConfig(list: List<ParameterDAO>): UamConfigDAO? {
        try {
            val userSessionCreatedDataDAO = UserSessionCreatedDataDAO()
            // A throwaway UserSessionCreatedDataDAO wraps a copy of the list, so getParamValue
            // looks up ids exactly as it does in applyConfig.
            userSessionCreatedDataDAO.setParameterList(list.toMutableList())

            val uamConfig = UamConfigDAO()
            uamConfig.setStateList(defaultParameters())
            // Unlike applyConfig, this path fills identification types from param 453 and sets
            // neither the CDCVM-synced flag nor password expiry.
            uamConfig.setIdentificationTypeList(parseIdentificationTypes(userSessionCreatedDataDAO.getParamValue(453)))
            uamConfig.setRiskProfileAssessmentEnabled(userSessionCreatedDataDAO.getParamValue(448).toBoolean())
            uamConfig.setRegisterWithOcrEnabled(userSessionCreatedDataDAO.getParamValue(449).toBoolean())
            uamConfig.setAddressAllowedCharacterRegex(userSessionCreatedDataDAO.getParamValue(454))

            //set eKycConfig
            val ekycConfig = EkycConfigDAO()
            ekycConfig.setEkycCounter(userSessionCreatedDataDAO.getParamValue(419).toIntOrNull() ?: 0)
            ekycConfig.setOcrMatchAccuracy(userSessionCreatedDataDAO.getParamValue(430).toIntOrNull() ?: 0)
            ekycConfig.setEkycValidatorTypeId(EKYCValidatorType.EKYCValidatorTypeInnov8tive.id)
            ekycConfig.setEkycBlacklistedCountry(userSessionCreatedDataDAO.getParamValue(432))
            ekycConfig.setEkycPassportExpiryMonths(userSessionCreatedDataDAO.getParamValue(434).toIntOrNull() ?: 0)
            ekycConfig.setEkycRetryEnabled(userSessionCreatedDataDAO.getParamValue(435).toBoolean())
            ekycConfig.setEkycAndroidThreshold(userSessionCreatedDataDAO.getParamValue(437))
            ekycConfig.setEkycAccountUpgradeFee(userSessionCreatedDataDAO.getParamValue(442))
            uamConfig.setEkycConfig(ekycConfig)

            return uamConfig
        } catch (e: WalletRuntimeError) {
            return null
        }
    }

    /**
     * Turns a pipe-separated id list into identification-type parameters; null or blank input
     * gives the two defaults, and any other input is parsed token by token.
     */
    private fun parseIdentificationTypes(value: String?): List<ParameterDAO>? {
        try {
            // If parameter is blank, use defaults
            if (value.isNullOrBlank()) {
                return listOf(
                    ParameterDAO().apply {
                        paramId = IdentificationType.IdentificationTypeNRIC.id
                        // paramName stays null when there is no app context, both here and in the
                        // parsed branch below.
                        paramName = SdkRuntime.appContext?.getString(IdentificationType.IdentificationTypeNRIC.displayString)
                    },
                    ParameterDAO().apply {
                        paramId = IdentificationType.IdentificationTypePassport.id
                        paramName = SdkRuntime.appContext?.getString(IdentificationType.IdentificationTypePassport.displayString)
                    }
                )
            }

            // Tokens that are not integers, or for which fromId returns null, are dropped: "1|
            // 2|abc" keeps only the "1" token, because " 2" fails toIntOrNull on its space, and
            // "x|y" yields an empty list rather than the defaults.
            return value.split('|').mapNotNull { token ->
                token.toIntOrNull()?.let { type ->
                    IdentificationType.fromId(type)?.let {
                        ParameterDAO().apply {
                            paramId = it.id
                            paramName = SdkRuntime.appContext?.getString(it.displayString)
                        }
                    }
                }
            }.toMutableList()
        } catch (e: WalletRuntimeError) {
            return null
        }
    }

    /**
     * State list used for [UamConfigDAO].
     */
    private fun defaultParameters(): List<ParameterDAO>? {
        try {
            // Builds a new list of 16 states with ids 1 to 16 on each call; every name is produced
            // at call time by StringDecoder.copyValueOf.
            return listOf(
                ParameterDAO(1, StringDecoder.copyValueOf("Lh`fx", 38)),
                ParameterDAO(2, StringDecoder.copyValueOf("\u0005*40:", 78)),
                ParameterDAO(3, StringDecoder.copyValueOf("\u001a7?5;\"66", 113)),
                ParameterDAO(4, StringDecoder.copyValueOf("Wh\u007fsa!Nviusu", 28)),
                ParameterDAO(5, StringDecoder.copyValueOf("Fjnxoa", 10)),
                ParameterDAO(6, StringDecoder.copyValueOf("T{w}~}~", 25)),
                ParameterDAO(7, StringDecoder.copyValueOf("\u001289:rh\"Pahdndhd", 124)),
                ParameterDAO(8, StringDecoder.copyValueOf("L|v~nf", 28)),
                ParameterDAO(9, StringDecoder.copyValueOf("Yoemci", 9)),
                ParameterDAO(10, StringDecoder.copyValueOf("\u00026&4=", 82)),
                ParameterDAO(11, StringDecoder.copyValueOf("Frjush", 22)),
                ParameterDAO(12, StringDecoder.copyValueOf("\u0001''&4<6!8", 113)),
                ParameterDAO(13, StringDecoder.copyValueOf("^omqy", 45)),
                ParameterDAO(14, StringDecoder.copyValueOf("\u001f,<.'09", 76)),
                ParameterDAO(15, StringDecoder.copyValueOf("Bw\u007fu{qxj", 17)),
                ParameterDAO(16, StringDecoder.copyValueOf("\u001d/9)#)(1?'", 105)),
            )
        } catch (e: WalletRuntimeError) {
            // A WalletRuntimeError here gives null, which callers then store as the state list.
            return null
        }
    }

    // Intentionally empty.
    @JvmStatic
    fun ensureInitialized() {}

}
