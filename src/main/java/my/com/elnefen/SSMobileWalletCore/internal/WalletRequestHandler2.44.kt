package my.com.elnefen.SSMobileWalletCore.internal

import com.google.gson.Gson
import java.util.Calendar
import my.com.elnefen.SSMobileUtilEngine.logging.Logger
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentAmountType.BillPaymentAmountTypeDynamic
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentAmountType.BillPaymentAmountTypeStatic
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentFieldInputType.BillPaymentFieldInputTypeAlphaNumeric
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentFieldInputType.BillPaymentFieldInputTypeMobileNumeric
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentFieldInputType.BillPaymentFieldInputTypeNRIC
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentFieldInputType.BillPaymentFieldInputTypeNumeric
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentMethod
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentTransactionType.BillPaymentTransactionTypeETU
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillerPlatformType.BillerPlatformTypeBillPayment
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillerPlatformType.BillerPlatformTypeMobilePrepaid
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardFormType.CardFormTypePhysical
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardFormType.CardFormTypeVirtual
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardOrientationType.CardOrientationTypeHorizontal
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardType.CardTypeJcb
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardType.CardTypeVisa
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.EKYCStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.EKYCValidityStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.GatewayType.GatewayTypeIPay88
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.GatewayType.GatewayTypeNapas
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.GatewayType.GatewayTypeVietcomBank
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.GatewayType.GatewayTypeVietinBank
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalAdvance
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalVerified
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.SocialUrlType.SocialUrlTypeFBMessenger
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.SocialUrlType.SocialUrlTypeFacebook
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.SocialUrlType.SocialUrlTypeHotline
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.SocialUrlType.SocialUrlTypeInstagram
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.SocialUrlType.SocialUrlTypeOther
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.SocialUrlType.SocialUrlTypeWebsite
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.SocialUrlType.SocialUrlTypeWhatsapp
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TargetProductServerType.TargetProductServerTypeCrm
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TargetProductServerType.TargetProductServerTypeEcom
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TargetProductServerType.TargetProductServerTypePos
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentInputFieldDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.CurrencyFormatDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomConfigDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletProfileDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AddressDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AppContentConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AppFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.CouponFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.CrmConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.EkycConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.ParameterDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerAppInfoDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerCRMFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerInfoDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerWalletAccFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PosOrderingConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.RedeemPointsFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UamConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.internal.EkycThresholdInfoVO

class WalletRequestHandler private constructor() {

    private var walletCards: ArrayList<WalletCardDAO>? = null

    private var withdrawalModel: WithdrawalModelDAO? = null

    private var directSpendingModel: DirectSpendingModelDAO? = null

    private var walletCard: WalletCardDAO? = null

    /**
     * Cached user session data
     */
    private var userSession: UserSessionCreatedDataDAO? = null

    private var walletCardList: ArrayList<WalletCardDAO>? = null

    private val mWithdrawalMinAmount: String?

    private val mAllowTransfers: Boolean

    private val mReferralCode: String?

    private val mCountryCode: String?

    private val mAppVersion: String?

    private val mRegionCode: String?

    private val mMaxRetries: Int

    private val mAppId: String?

    private val mAddressRegex: String?

    private val mAppVersionTwo: String?

    private val mParameterValue: String?

    private val mAllowCardIssuance: Boolean

    private val mAdvanceProfileThreshold: String?

    private val mPartnerInfo: PartnerInfoDAO

    private fun createUserSessionData(
        mobileNumberVo: String?,
        countryCodeVo: String?,
        userProfileDAO: UserProfileDAO?,
        valueChange: String?,
        profileTypeDftSetting: Int
    ): UserSessionCreatedDataDAO {
        val userSessionCreatedDataDAO =
            UserSessionCreatedDataDAO()

        // Date time
        val calendar = Calendar.getInstance()
        userSessionCreatedDataDAO.lastSyncDateTime = calendar.timeInMillis.toString()
        var profileTypeDefaultSetting = profileTypeDftSetting
        try {
            // User profile
            if (userProfileDAO == null && countryCodeVo == null && SessionStore.getInstance().userProfile != null) {
                if (userSession != null) {
                    userSessionCreatedDataDAO.userProfile =
                        if (userSession != null) userSession!!.userProfile else null
                    if (userSession != null &&
                        userSession!!.userProfile != null && userSession!!.userProfile!!.walletProfileList != null
                    ) {
                        profileTypeDefaultSetting =
                            userSession!!.userProfile!!.walletProfileList!![0].profileTypeId
                    }
                } else {
                    userSessionCreatedDataDAO.userProfile = SessionStore.getInstance().userProfile
                }
            } else {
                val userProfile = UserProfileDAO()
                val walletProfileDAO = WalletProfileDAO()
                walletProfileDAO.profileId = StringDecoder.copyValueOf("", 114)
                walletProfileDAO.profileName = StringDecoder.copyValueOf("", 113)
                if (userProfileDAO != null) {
                    userProfile.fullName = userProfileDAO.fullName
                    userProfile.nickName = userProfileDAO.nickName
                    userProfile.identificationNo = userProfileDAO.identificationNo
                    userProfile.identificationTypeId = userProfileDAO.identificationTypeId
                    userProfile.dateOfBirth = userProfileDAO.dateOfBirth
                    userProfile.nationalityCountryCode = userProfileDAO.nationalityCountryCode
                    userProfile.mobileNo = userProfileDAO.mobileNo
                    userProfile.mobileNoCountryCode = userProfileDAO.mobileNoCountryCode
                    userProfile.referralCode = mReferralCode
                    userProfile.referralRewardRedeemed = false
                    userProfile.setEKYCStatusId(EKYCStatus.eKYCStatusUnknown.id)
                    userProfile.setEKYCValidityStatusId(userProfileDAO.getEKYCValidityStatusId())
                    userProfile.setRiskProfileAssessmentStatusId(userProfileDAO.getRiskProfileAssessmentStatusId())
                    walletProfileDAO.email = userProfileDAO.email
                    walletProfileDAO.profileTypeId = userProfileDAO.profileTypeId
                } else {
                    userProfile.fullName = StringDecoder.copyValueOf("", 18)
                    userProfile.nickName = StringDecoder.copyValueOf("", 75)
                    userProfile.identificationNo = StringDecoder.copyValueOf("", 20)
                    userProfile.dateOfBirth = StringDecoder.copyValueOf("", 103)
                    userProfile.identificationTypeId = 0
                    userProfile.nationalityCountryCode = mCountryCode
                    userProfile.mobileNo = mobileNumberVo
                    userProfile.mobileNoCountryCode = countryCodeVo
                    userProfile.referralCode = mReferralCode
                    userProfile.referralRewardRedeemed = false
                    userProfile.setEKYCStatusId(EKYCStatus.eKYCStatusUnknown.id)
                    userProfile.setEKYCValidityStatusId(EKYCValidityStatus.eKYCValidityStatusValid.id)
                    userProfile.setRiskProfileAssessmentStatusId(RiskProfileAssessmentStatusType.riskProfileAssessmentStatusVerified.id)
                    walletProfileDAO.email = StringDecoder.copyValueOf("", 117)
                    walletProfileDAO.profileTypeId = profileTypeDefaultSetting
                }
                val addressDao = AddressDAO()
                addressDao.addressLine1 = StringDecoder.copyValueOf("", 71)
                addressDao.postalCode = StringDecoder.copyValueOf("", 53)
                addressDao.city = StringDecoder.copyValueOf("", 121)
                addressDao.state = StringDecoder.copyValueOf("", 46)
                walletProfileDAO.addressObj = addressDao
                walletProfileDAO.upgradingProfileTypeId = mMaxRetries
                userProfile.walletProfileList = ArrayList()
                userProfile.walletProfileList?.add(walletProfileDAO)
                userProfile.residentialAddressObj = walletProfileDAO.addressObj
                userProfile.email = walletProfileDAO.email
                userSessionCreatedDataDAO.userProfile = userProfile
            }

            // Parameter list
            userSessionCreatedDataDAO.parameterList = ArrayList()
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    101,
                    StringDecoder.copyValueOf("", 26),
                    StringDecoder.copyValueOf("", 29)
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    102,
                    StringDecoder.copyValueOf("", 79),
                    mAppVersion
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    103,
                    StringDecoder.copyValueOf("", 35),
                    mCountryCode
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    105,
                    StringDecoder.copyValueOf("", 110),
                    mRegionCode
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    453,
                    StringDecoder.copyValueOf("", 15),
                    mAppId
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    448,
                    StringDecoder.copyValueOf("", 88),
                    mAppVersionTwo
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    449,
                    StringDecoder.copyValueOf("", 5),
                    mParameterValue
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    434,
                    StringDecoder.copyValueOf("", 112),
                    ""
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    405,
                    StringDecoder.copyValueOf("", 126),
                    StringDecoder.copyValueOf("", 24)
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    454,
                    StringDecoder.copyValueOf("", 75),
                    mAddressRegex
                )
            )

            // Currency format
            userSessionCreatedDataDAO.currencyFormatList = ArrayList()
            if (mCountryCode.equals(StringDecoder.copyValueOf("", 35), ignoreCase = true)) {
                val currencyFormatDAO = CurrencyFormatDAO()
                currencyFormatDAO.isoCurrencyCode = StringDecoder.copyValueOf("", 69)
                currencyFormatDAO.numericCode = StringDecoder.copyValueOf("", 98)
                currencyFormatDAO.currencySymbol = ""
                currencyFormatDAO.currencyExponent = 2
                currencyFormatDAO.decimalSeparator = ""
                currencyFormatDAO.thousandSeparator = ""
                currencyFormatDAO.isShowDecimalSeparator = false
                currencyFormatDAO.isShowThousandSeparator = true
                userSessionCreatedDataDAO.currencyFormatList?.add(currencyFormatDAO)
            } else {
                val currencyFormatDAO = CurrencyFormatDAO()
                currencyFormatDAO.isoCurrencyCode = StringDecoder.copyValueOf("", 102)
                currencyFormatDAO.numericCode = StringDecoder.copyValueOf("", 117)
                currencyFormatDAO.currencySymbol = StringDecoder.copyValueOf("", 12)
                currencyFormatDAO.currencyExponent = 2
                currencyFormatDAO.decimalSeparator = ""
                currencyFormatDAO.thousandSeparator = ""
                currencyFormatDAO.isShowDecimalSeparator = true
                currencyFormatDAO.isShowThousandSeparator = true
                userSessionCreatedDataDAO.currencyFormatList?.add(currencyFormatDAO)
            }

            /**
             * Start to create features and configs:
             *  AppUAMConfig
             *  AppWalletConfig
             *  AppContentConfig
             */
            val appFeatureConfigDAO = AppFeatureConfigDAO()
            val appUAMFeatureConfig = UamConfigDAO()
            appUAMFeatureConfig.isCdcvmSynced = mAllowTransfers
            appUAMFeatureConfig.passwordExpiryDay = 90
            val stateList =
                ArrayList<ParameterDAO>()
            val stateArrayList = getColumnNames(
                mCountryCode!!
            )
            var index = 1
            for (strCity in stateArrayList) {
                stateList.add(ParameterDAO(index, strCity))
                index += 1
            }
            appUAMFeatureConfig.stateList = stateList
            appUAMFeatureConfig.identificationTypeList = parameters
            val systemMIDList = ArrayList<ParameterDAO>()
            systemMIDList.add(
                ParameterDAO(
                    TargetProductServerTypeCrm.id,
                    StringDecoder.copyValueOf("", 10)
                )
            )
            systemMIDList.add(
                ParameterDAO(
                    TargetProductServerTypePos.id,
                    StringDecoder.copyValueOf("", 82)
                )
            )
            systemMIDList.add(
                ParameterDAO(
                    TargetProductServerTypeEcom.id,
                    StringDecoder.copyValueOf("", 6)
                )
            )
            appUAMFeatureConfig.setSystemMidList(systemMIDList)
            val partnerInfoDAO =
                PartnerInfoDAO()
            partnerInfoDAO.partnerBrandingName = mPartnerInfo.partnerBrandingName
            partnerInfoDAO.partnerLogoUrl = mPartnerInfo.partnerLogoUrl
            val partnerAppInfoDAO =
                PartnerAppInfoDAO()
            partnerAppInfoDAO.dynamicLinkPrefix = StringDecoder.copyValueOf("", 95)
            partnerAppInfoDAO.dynamicLinkDeepLinkPrefix = StringDecoder.copyValueOf("", 51)
            partnerAppInfoDAO.dynamicLinkAppStoreId = StringDecoder.copyValueOf("", 88)
            partnerAppInfoDAO.iosBundleId = StringDecoder.copyValueOf("", 36)
            partnerAppInfoDAO.androidPackageName = StringDecoder.copyValueOf("", 74)
            partnerAppInfoDAO.dynamicLinkFallbackURL = StringDecoder.copyValueOf("", 51)
            partnerAppInfoDAO.isForcedRedirectEnabled = true
            partnerInfoDAO.partnerAppInfo = partnerAppInfoDAO
            appUAMFeatureConfig.partnerInfo = partnerInfoDAO
            appUAMFeatureConfig.merchantGroupListEnabled = true
            val ekycConfigDAO =
                EkycConfigDAO()
            ekycConfigDAO.ekycCounter = 3
            ekycConfigDAO.ocrMatchAccuracy = 80
            ekycConfigDAO.ekycValidatorTypeId = 0
            ekycConfigDAO.ekycBlacklistedCountry = StringDecoder.copyValueOf("", 112)
            ekycConfigDAO.ekycPassportExpiryMonths = 6
            ekycConfigDAO.ekycRetryEnabled = true
            ekycConfigDAO.ekycAccountUpgradeFee = ""
            ekycConfigDAO.ekyciOSThreshold = StringDecoder.copyValueOf("", 36)
            val ekycThresholdInfoVO = EkycThresholdInfoVO()
            ekycThresholdInfoVO.idBrightness = StringDecoder.copyValueOf("", 56)
            ekycThresholdInfoVO.selfieBrightness = StringDecoder.copyValueOf("", 4)
            ekycThresholdInfoVO.selfieSmileProb = StringDecoder.copyValueOf("", 120)
            ekycThresholdInfoVO.selfieEyeOpenProb = StringDecoder.copyValueOf("", 123)
            ekycThresholdInfoVO.selfieFaceWidthRatio = StringDecoder.copyValueOf("", 80)
            ekycConfigDAO.ekycAndroidThreshold = Gson().toJson(ekycThresholdInfoVO)
            if (mCountryCode.equals(StringDecoder.copyValueOf("", 24), ignoreCase = true)) {
                ekycConfigDAO.ekycCounter = 3
                ekycConfigDAO.ekycValidatorTypeId = 1
                ekycConfigDAO.ekycSettings = StringDecoder.copyValueOf("", 100)
            }
            appUAMFeatureConfig.ekycConfig = ekycConfigDAO
            appUAMFeatureConfig.riskProfileAssessmentEnabled = java.lang.Boolean.parseBoolean(mAppVersionTwo)
            appUAMFeatureConfig.registerWithOcrEnabled = true
            appUAMFeatureConfig.addressAllowedCharacterRegex = mAddressRegex
            appFeatureConfigDAO.uamConfig = appUAMFeatureConfig
            val appContentConfig =
                AppContentConfigDAO()
            appContentConfig.contactUsList = ArrayList()
            if (mCountryCode.equals(StringDecoder.copyValueOf("", 47), ignoreCase = true)) {
                appContentConfig.contactUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeWhatsapp.id,
                        StringDecoder.copyValueOf("", 122),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 44)
                    )
                )
                appContentConfig.contactUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeFBMessenger.id,
                        StringDecoder.copyValueOf("", 58),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 59)
                    )
                )
                appContentConfig.contactUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeHotline.id,
                        StringDecoder.copyValueOf("", 122),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 112)
                    )
                )
                appContentConfig.visitUsList = ArrayList()
                appContentConfig.visitUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeFacebook.id,
                        StringDecoder.copyValueOf("", 22),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 44)
                    )
                )
                appContentConfig.visitUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeWebsite.id,
                        StringDecoder.copyValueOf("", 100),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 44)
                    )
                )
            } else {
                appContentConfig.contactUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeWhatsapp.id,
                        StringDecoder.copyValueOf("", 71),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 105)
                    )
                )
                appContentConfig.contactUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeFBMessenger.id,
                        StringDecoder.copyValueOf("", 106),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 99)
                    )
                )
                appContentConfig.contactUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeHotline.id,
                        StringDecoder.copyValueOf("", 97),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 48)
                    )
                )
                appContentConfig.contactUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeOther.id,
                        StringDecoder.copyValueOf("", 32),
                        null,
                        StringDecoder.copyValueOf("", 64),
                        StringDecoder.copyValueOf("", 93)
                    )
                )
                appContentConfig.visitUsList = ArrayList()
                appContentConfig.visitUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeWebsite.id,
                        StringDecoder.copyValueOf("", 26),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 96)
                    )
                )
                appContentConfig.visitUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeFacebook.id,
                        StringDecoder.copyValueOf("", 40),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 117)
                    )
                )
                appContentConfig.visitUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeInstagram.id,
                        StringDecoder.copyValueOf("", 69),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 66)
                    )
                )
            }
            appContentConfig.supported3rdPartyServiceList = ArrayList()
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    0,
                    StringDecoder.copyValueOf("", 125),
                    StringDecoder.copyValueOf("", 117),
                    StringDecoder.copyValueOf("", 1),
                    StringDecoder.copyValueOf("", 109)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    1,
                    StringDecoder.copyValueOf("", 94),
                    StringDecoder.copyValueOf("", 123),
                    StringDecoder.copyValueOf("", 121),
                    StringDecoder.copyValueOf("", 56)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    2,
                    StringDecoder.copyValueOf("", 112),
                    StringDecoder.copyValueOf("", 6),
                    StringDecoder.copyValueOf("", 33),
                    StringDecoder.copyValueOf("", 69)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    3,
                    StringDecoder.copyValueOf("", 5),
                    StringDecoder.copyValueOf("", 120),
                    StringDecoder.copyValueOf("", 34),
                    StringDecoder.copyValueOf("", 85)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    4,
                    StringDecoder.copyValueOf("", 28),
                    StringDecoder.copyValueOf("", 36),
                    StringDecoder.copyValueOf("", 56),
                    StringDecoder.copyValueOf("", 12)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    5,
                    StringDecoder.copyValueOf("", 98),
                    StringDecoder.copyValueOf("", 67),
                    StringDecoder.copyValueOf("", 104),
                    StringDecoder.copyValueOf("", 11)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    6,
                    StringDecoder.copyValueOf("", 6),
                    StringDecoder.copyValueOf("", 34),
                    StringDecoder.copyValueOf("", 87),
                    StringDecoder.copyValueOf("", 17)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    7,
                    StringDecoder.copyValueOf("", 114),
                    StringDecoder.copyValueOf("", 109),
                    StringDecoder.copyValueOf("", 72),
                    StringDecoder.copyValueOf("", 5)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    8,
                    StringDecoder.copyValueOf("", 6),
                    StringDecoder.copyValueOf("", 49),
                    StringDecoder.copyValueOf("", 67),
                    StringDecoder.copyValueOf("", 66)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    9,
                    StringDecoder.copyValueOf("", 56),
                    StringDecoder.copyValueOf("", 57),
                    StringDecoder.copyValueOf("", 79),
                    StringDecoder.copyValueOf("", 1)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    10,
                    StringDecoder.copyValueOf("", 8),
                    StringDecoder.copyValueOf("", 18),
                    StringDecoder.copyValueOf("", 18),
                    StringDecoder.copyValueOf("", 24)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    11,
                    StringDecoder.copyValueOf("", 120),
                    StringDecoder.copyValueOf("", 111),
                    StringDecoder.copyValueOf("", 102),
                    StringDecoder.copyValueOf("", 90)
                )
            )
            appFeatureConfigDAO.appContentConfig = appContentConfig
            val appWalletConfig =
                WalletConfigDAO()
            if (mCountryCode.equals(StringDecoder.copyValueOf("", 116), ignoreCase = true)) {
                appWalletConfig.withdrawalMinAmt = mWithdrawalMinAmount
                appWalletConfig.emoneyMinAmt = StringDecoder.copyValueOf("", 71)
                appWalletConfig.topupCreditLimit = StringDecoder.copyValueOf("", 35)
                appWalletConfig.topUpMinAmt = StringDecoder.copyValueOf("", 25)
                appWalletConfig.topUpWebUrlResponse = StringDecoder.copyValueOf("", 6)
                appWalletConfig.topUpWebUrlCancel = StringDecoder.copyValueOf("", 35)
                appWalletConfig.topupWebUrlProcess = ""
                appWalletConfig.billpayWebUrlResponse = StringDecoder.copyValueOf("", 28)
                appWalletConfig.billPaymentMethodId = BillPaymentMethod.billPaymentMethodWebView.id
                appWalletConfig.isManualCardEntryAsDefault = true
                appWalletConfig.isSdkBrandingEnabled = false
                appWalletConfig.supportedPinBlockformat = 4
            } else {
                appWalletConfig.withdrawalMinAmt = mWithdrawalMinAmount
                appWalletConfig.emoneyMinAmt = StringDecoder.copyValueOf("", 90)
                appWalletConfig.topupCreditLimit = StringDecoder.copyValueOf("", 107)
                appWalletConfig.topUpMinAmt = StringDecoder.copyValueOf("", 51)
                appWalletConfig.topUpWebUrlResponse = StringDecoder.copyValueOf("", 3)
                appWalletConfig.topUpWebUrlCancel = StringDecoder.copyValueOf("", 52)
                appWalletConfig.topupWebUrlProcess = ""
                appWalletConfig.billPaymentMethodId = BillPaymentMethod.billPaymentMethodDefault.id
                appWalletConfig.isManualCardEntryAsDefault = false
                appWalletConfig.isSdkBrandingEnabled = true
                appWalletConfig.supportedPinBlockformat = 4
            }
            val profileType =
                ProfileType.findById(profileTypeDefaultSetting)
            when (profileType) {
                ProfileTypePersonalAdvance -> appWalletConfig.emoneyMaxAmt =
                    StringDecoder.copyValueOf("", 88)
                ProfileTypePersonalPremium -> appWalletConfig.emoneyMaxAmt =
                    StringDecoder.copyValueOf("", 31)
                ProfileTypePersonalVerified -> appWalletConfig.emoneyMaxAmt =
                    StringDecoder.copyValueOf("", 44)
                else -> appWalletConfig.emoneyMaxAmt = StringDecoder.copyValueOf("", 29)
            }
            val partnerTrxFeatureConfigDAO =
                PartnerTrxFeatureConfigDAO()
            partnerTrxFeatureConfigDAO.isSpendingQRMerchantPresentedEnabled = true
            partnerTrxFeatureConfigDAO.isSpendingQRCustomerPresentedEnabled = true
            partnerTrxFeatureConfigDAO.isSpendingPassthroughEnabled = true
            partnerTrxFeatureConfigDAO.isSpendingInAppPurchaseEnabled = true
            partnerTrxFeatureConfigDAO.isTopUpEnabled = true
            partnerTrxFeatureConfigDAO.isWithdrawalEnabled = true
            partnerTrxFeatureConfigDAO.isP2PEnabled = true
            partnerTrxFeatureConfigDAO.isSplitBillEnabled = true
            partnerTrxFeatureConfigDAO.isBillPaymentEnabled = true
            partnerTrxFeatureConfigDAO.isPreAuthEnabled = false
            partnerTrxFeatureConfigDAO.isWalletEcommerceEnabled = true
            partnerTrxFeatureConfigDAO.isDuitnowQRMerchantPresentedEnabled = mAllowCardIssuance
            partnerTrxFeatureConfigDAO.isDirectDebitEnabled = true
            partnerTrxFeatureConfigDAO.isHceEnabled = true
            partnerTrxFeatureConfigDAO.isDuitnowAccNoTransferEnabled = true
            partnerTrxFeatureConfigDAO.isDuitnowProxyTransferEnabled = true
            partnerTrxFeatureConfigDAO.isDuitnowMerchantPresentedP2PQREnabled = true
            if (partnerTrxFeatureConfigDAO.isDuitnowProxyTransferEnabled) {
                appWalletConfig.duitNowBankCode = StringDecoder.copyValueOf("", 52)
            }
            appWalletConfig.partnerTrxFeatureConfig = partnerTrxFeatureConfigDAO
            val partnerWalletAccFeatureConfigDAO =
                PartnerWalletAccFeatureConfigDAO()
            partnerWalletAccFeatureConfigDAO.isBindCardEnabled = true
            partnerWalletAccFeatureConfigDAO.isAdvanceAccountEnabled = true
            partnerWalletAccFeatureConfigDAO.isPremiumAccountEnabled = true
            partnerWalletAccFeatureConfigDAO.isApplyCardEnabled = true
            partnerWalletAccFeatureConfigDAO.isPreIssuedCardEnabled = true
            partnerWalletAccFeatureConfigDAO.isMultiplePremiumCardEnabled = true
            partnerWalletAccFeatureConfigDAO.isMultiplePremiumCardSharedBalance = true
            if (mCountryCode.equals(StringDecoder.copyValueOf("", 55), ignoreCase = true)) {
                partnerWalletAccFeatureConfigDAO.isPremiumAccountEnabled = false
                partnerWalletAccFeatureConfigDAO.isApplyCardEnabled = false
                partnerWalletAccFeatureConfigDAO.isPreIssuedCardEnabled = false
                partnerWalletAccFeatureConfigDAO.isMultiplePremiumCardEnabled = false
                partnerWalletAccFeatureConfigDAO.isMultiplePremiumCardSharedBalance = false
            }
            appWalletConfig.partnerWalletAccFeatureConfig = partnerWalletAccFeatureConfigDAO
            appWalletConfig.userPermissionFeatureConfig =
                buildPermissionConfig(
                    ProfileType.findById(userSessionCreatedDataDAO.userProfile!!.walletProfileList!![0].profileTypeId)
                )

            // P2P Note List
            appWalletConfig.p2pNoteList = ArrayList()
            var parameterDAO = ParameterDAO()
            parameterDAO.paramId = 0
            parameterDAO.paramName = StringDecoder.copyValueOf("", 38)
            parameterDAO.paramValue = StringDecoder.copyValueOf("", 125)
            appWalletConfig.p2pNoteList?.add(parameterDAO)
            parameterDAO = ParameterDAO()
            parameterDAO.paramId = 1
            parameterDAO.paramName = StringDecoder.copyValueOf("", 101)
            parameterDAO.paramValue = StringDecoder.copyValueOf("", 3)
            appWalletConfig.p2pNoteList?.add(parameterDAO)
            parameterDAO = ParameterDAO()
            parameterDAO.paramId = 2
            parameterDAO.paramName = StringDecoder.copyValueOf("", 36)
            parameterDAO.paramValue = StringDecoder.copyValueOf("", 116)
            appWalletConfig.p2pNoteList?.add(parameterDAO)
            parameterDAO = ParameterDAO()
            parameterDAO.paramId = 3
            parameterDAO.paramName = StringDecoder.copyValueOf("", 112)
            parameterDAO.paramValue = StringDecoder.copyValueOf("", 116)
            appWalletConfig.p2pNoteList?.add(parameterDAO)
            parameterDAO = ParameterDAO()
            parameterDAO.paramId = 4
            parameterDAO.paramName = StringDecoder.copyValueOf("", 29)
            parameterDAO.paramValue = StringDecoder.copyValueOf("", 14)
            appWalletConfig.p2pNoteList?.add(parameterDAO)
            parameterDAO = ParameterDAO()
            parameterDAO.paramId = 5
            parameterDAO.paramName = StringDecoder.copyValueOf("", 76)
            parameterDAO.paramValue = StringDecoder.copyValueOf("", 108)
            appWalletConfig.p2pNoteList?.add(parameterDAO)
            parameterDAO = ParameterDAO()
            parameterDAO.paramId = 6
            parameterDAO.paramName = StringDecoder.copyValueOf("", 72)
            parameterDAO.paramValue = StringDecoder.copyValueOf("", 111)
            appWalletConfig.p2pNoteList?.add(parameterDAO)
            parameterDAO = ParameterDAO()
            parameterDAO.paramId = 7
            parameterDAO.paramValue = StringDecoder.copyValueOf("", 9)
            appWalletConfig.p2pNoteList?.add(parameterDAO)

            // Acc upgrade list  & ecommerce methods and Supported gateway & Bills
            appWalletConfig.accUpgradeContentList = ArrayList()
            var accUpgradeParameterDAO = ParameterDAO()
            if (mCountryCode.equals(StringDecoder.copyValueOf("", 32), ignoreCase = true)) {
                accUpgradeParameterDAO = ParameterDAO()
                accUpgradeParameterDAO.paramId = ProfileTypePersonalVerified.id
                accUpgradeParameterDAO.paramName = StringDecoder.copyValueOf("", 74)
                accUpgradeParameterDAO.paramValue = StringDecoder.copyValueOf("", 107)
                appWalletConfig.accUpgradeContentList?.add(accUpgradeParameterDAO)
                accUpgradeParameterDAO = ParameterDAO()
                accUpgradeParameterDAO.paramId = ProfileTypePersonalUnverified.id
                accUpgradeParameterDAO.paramName = StringDecoder.copyValueOf("", 94)
                accUpgradeParameterDAO.paramValue = StringDecoder.copyValueOf("", 5)
                appWalletConfig.accUpgradeContentList?.add(accUpgradeParameterDAO)
            } else {
                if (appWalletConfig.partnerWalletAccFeatureConfig!!.isPremiumAccountEnabled) {
                    accUpgradeParameterDAO.paramId = ProfileTypePersonalPremium.id
                    accUpgradeParameterDAO.paramName = StringDecoder.copyValueOf("", 36)
                    accUpgradeParameterDAO.paramValue = StringDecoder.copyValueOf("", 81)
                    appWalletConfig.accUpgradeContentList?.add(accUpgradeParameterDAO)
                }
                if (appWalletConfig.partnerWalletAccFeatureConfig!!.isAdvanceAccountEnabled) {
                    accUpgradeParameterDAO = ParameterDAO()
                    accUpgradeParameterDAO.paramId = ProfileTypePersonalAdvance.id
                    accUpgradeParameterDAO.paramName = StringDecoder.copyValueOf("", 73)
                    accUpgradeParameterDAO.paramValue = StringDecoder.copyValueOf("", 89)
                    appWalletConfig.accUpgradeContentList?.add(accUpgradeParameterDAO)
                }
                accUpgradeParameterDAO = ParameterDAO()
                accUpgradeParameterDAO.paramId = ProfileTypePersonal.id
                accUpgradeParameterDAO.paramName = StringDecoder.copyValueOf("", 104)
                accUpgradeParameterDAO.paramValue = StringDecoder.copyValueOf("", 5)
                appWalletConfig.accUpgradeContentList?.add(accUpgradeParameterDAO)
            }
            appWalletConfig.ecomMethodList = createEcomMethods()
            appWalletConfig.gatewayTypeConfigList = buildGatewayTypeConfigs()
            appWalletConfig.issueNewCardList = ArrayList()
            var walletCardDAO =
                WalletCardDAO()
            walletCardDAO.issueCardId = 201
            walletCardDAO.cardName = StringDecoder.copyValueOf("", 3)
            walletCardDAO.cardImgSmallUrl = StringDecoder.copyValueOf("", 34)
            walletCardDAO.cardImgLargeUrl = StringDecoder.copyValueOf("", 43)
            walletCardDAO.cardImgVerticalUrl = StringDecoder.copyValueOf("", 40)
            walletCardDAO.cardImgThumbnailUrl = StringDecoder.copyValueOf("", 76)
            walletCardDAO.cardTypeId = CardTypeVisa.id
            walletCardDAO.cardFormTypeId = CardFormTypePhysical.id
            walletCardDAO.maxCardNameCharacters = 24
            walletCardDAO.cardOrientationTypeId = CardOrientationTypeHorizontal.id
            walletCardDAO.isCompanyNameEnabled = false
            walletCardDAO.isCustomerIdEnabled = false
            walletCardDAO.isCustomerOptionalFieldEnabled = true
            appWalletConfig.issueNewCardList?.add(walletCardDAO)
            walletCardDAO = WalletCardDAO()
            walletCardDAO.issueCardId = 202
            walletCardDAO.cardName = StringDecoder.copyValueOf("", 54)
            walletCardDAO.cardImgSmallUrl = StringDecoder.copyValueOf("", 29)
            walletCardDAO.cardImgLargeUrl = StringDecoder.copyValueOf("", 13)
            walletCardDAO.cardImgVerticalUrl = StringDecoder.copyValueOf("", 18)
            walletCardDAO.cardImgThumbnailUrl = StringDecoder.copyValueOf("", 85)
            walletCardDAO.feeCardIssuance = StringDecoder.copyValueOf("", 82)
            walletCardDAO.cardTypeId = CardTypeVisa.id
            appWalletConfig.issueNewCardList?.add(walletCardDAO)
            walletCardDAO = WalletCardDAO()
            walletCardDAO.issueCardId = 203
            walletCardDAO.cardName = StringDecoder.copyValueOf("", 27)
            walletCardDAO.feeCardIssuance = StringDecoder.copyValueOf("", 101)
            walletCardDAO.cardTypeId = CardTypeVisa.id
            appWalletConfig.issueNewCardList?.add(walletCardDAO)
            walletCardDAO = WalletCardDAO()
            walletCardDAO.issueCardId = 204
            walletCardDAO.cardName = StringDecoder.copyValueOf("", 119)
            walletCardDAO.cardImgSmallUrl = StringDecoder.copyValueOf("", 55)
            walletCardDAO.cardImgLargeUrl = StringDecoder.copyValueOf("", 93)
            walletCardDAO.cardImgVerticalUrl = StringDecoder.copyValueOf("", 11)
            walletCardDAO.cardImgThumbnailUrl = StringDecoder.copyValueOf("", 62)
            walletCardDAO.cardTypeId = CardTypeJcb.id
            walletCardDAO.cardFormTypeId = CardFormTypeVirtual.id
            walletCardDAO.maxCardNameCharacters = 24
            walletCardDAO.cardOrientationTypeId = CardOrientationTypeHorizontal.id
            walletCardDAO.isHCESupported = true
            appWalletConfig.issueNewCardList?.add(walletCardDAO)
            if (mCountryCode.equals(StringDecoder.copyValueOf("", 123), ignoreCase = true)) {
                appWalletConfig.gatewayBankList = ArrayList()
                var bankDao = BankDAO()
                bankDao.bankId = 22
                bankDao.bankShortName = StringDecoder.copyValueOf("", 73)
                bankDao.isEnabled = true
                bankDao.bankLogoUrl = StringDecoder.copyValueOf("", 82)
                bankDao.gatewayTypeId = GatewayTypeNapas.id
                appWalletConfig.gatewayBankList?.add(bankDao)
                bankDao = BankDAO()
                bankDao.bankId = 23
                bankDao.bankShortName = StringDecoder.copyValueOf("", 87)
                bankDao.isEnabled = true
                bankDao.bankLogoUrl = StringDecoder.copyValueOf("", 80)
                bankDao.gatewayTypeId = GatewayTypeNapas.id
                appWalletConfig.gatewayBankList?.add(bankDao)
                bankDao = BankDAO()
                bankDao.bankId = 24
                bankDao.bankShortName = StringDecoder.copyValueOf("", 104)
                bankDao.isEnabled = true
                bankDao.bankLogoUrl = StringDecoder.copyValueOf("", 43)
                bankDao.gatewayTypeId = GatewayTypeNapas.id
                appWalletConfig.gatewayBankList?.add(bankDao)
                bankDao = BankDAO()
                bankDao.bankId = 37
                bankDao.bankShortName = StringDecoder.copyValueOf("", 7)
                bankDao.isEnabled = true
                bankDao.bankLogoUrl = StringDecoder.copyValueOf("", 88)
                bankDao.gatewayTypeId = GatewayTypeVietinBank.id
                appWalletConfig.gatewayBankList?.add(bankDao)
                bankDao = BankDAO()
                bankDao.bankId = 38
                bankDao.bankShortName = StringDecoder.copyValueOf("", 53)
                bankDao.isEnabled = true
                bankDao.bankLogoUrl = StringDecoder.copyValueOf("", 75)
                bankDao.gatewayTypeId = GatewayTypeVietcomBank.id
                appWalletConfig.gatewayBankList?.add(bankDao)
            } else {
                appWalletConfig.gatewayBankList = ArrayList()
                var bankDao = BankDAO()
                bankDao.bankId = 301
                bankDao.bankShortName = StringDecoder.copyValueOf("", 9)
                bankDao.isEnabled = true
                bankDao.gatewayTypeId = GatewayTypeIPay88.id
                appWalletConfig.gatewayBankList?.add(bankDao)
                bankDao = BankDAO()
                bankDao.bankId = 302
                bankDao.bankShortName = StringDecoder.copyValueOf("", 79)
                bankDao.isEnabled = true
                bankDao.gatewayTypeId = GatewayTypeIPay88.id
                appWalletConfig.gatewayBankList?.add(bankDao)
                bankDao = BankDAO()
                bankDao.bankId = 303
                bankDao.bankShortName = StringDecoder.copyValueOf("", 96)
                bankDao.isEnabled = true
                bankDao.gatewayTypeId = GatewayTypeIPay88.id
                appWalletConfig.gatewayBankList?.add(bankDao)
                bankDao = BankDAO()
                bankDao.bankId = 304
                bankDao.bankShortName = StringDecoder.copyValueOf("", 102)
                bankDao.isEnabled = true
                bankDao.gatewayTypeId = GatewayTypeIPay88.id
                appWalletConfig.gatewayBankList?.add(bankDao)
                bankDao = BankDAO()
                bankDao.bankId = 305
                bankDao.bankShortName = StringDecoder.copyValueOf("", 92)
                bankDao.isEnabled = true
                bankDao.gatewayTypeId = GatewayTypeIPay88.id
                appWalletConfig.gatewayBankList?.add(bankDao)
                bankDao = BankDAO()
                bankDao.bankId = 306
                bankDao.bankShortName = StringDecoder.copyValueOf("", 17)
                bankDao.isEnabled = true
                bankDao.gatewayTypeId = GatewayTypeIPay88.id
                appWalletConfig.gatewayBankList?.add(bankDao)
            }
            var inputFieldList =
                ArrayList<BillPaymentInputFieldDAO>()
            var billPaymentInputFieldDAO = BillPaymentInputFieldDAO()
            billPaymentInputFieldDAO.billPaymentFieldName = StringDecoder.copyValueOf("", 43)
            billPaymentInputFieldDAO.billPaymentFieldInputTypeId =
                BillPaymentFieldInputTypeMobileNumeric.id
            billPaymentInputFieldDAO.billPaymentFieldLength = 10
            inputFieldList.add(billPaymentInputFieldDAO)
            appWalletConfig.billPaymentList = ArrayList()
            var billPaymentDetailDAO =
                BillPaymentDetailDAO()
            billPaymentDetailDAO.billerSubCategory = StringDecoder.copyValueOf("", 37)
            billPaymentDetailDAO.billerName = StringDecoder.copyValueOf("", 18)
            billPaymentDetailDAO.billerPlatformTypeId = BillerPlatformTypeMobilePrepaid.id
            billPaymentDetailDAO.productCode = StringDecoder.copyValueOf("", 107)
            billPaymentDetailDAO.billTransactionTypeId = BillPaymentTransactionTypeETU.id
            billPaymentDetailDAO.billAmountTypeId = BillPaymentAmountTypeStatic.id
            billPaymentDetailDAO.requiredAmount = StringDecoder.copyValueOf("", 5)
            billPaymentDetailDAO.billPaymentRemark = StringDecoder.copyValueOf("", 33)
            billPaymentDetailDAO.billPaymentInputFieldList = inputFieldList
            billPaymentDetailDAO.logoURL = StringDecoder.copyValueOf("", 69)
            appWalletConfig.billPaymentList?.add(billPaymentDetailDAO)
            billPaymentDetailDAO = BillPaymentDetailDAO()
            billPaymentDetailDAO.billerSubCategory = StringDecoder.copyValueOf("", 57)
            billPaymentDetailDAO.billerName = StringDecoder.copyValueOf("", 82)
            billPaymentDetailDAO.billerPlatformTypeId = BillerPlatformTypeMobilePrepaid.id
            billPaymentDetailDAO.productCode = StringDecoder.copyValueOf("", 115)
            billPaymentDetailDAO.billTransactionTypeId = BillPaymentTransactionTypeETU.id
            billPaymentDetailDAO.billAmountTypeId = BillPaymentAmountTypeStatic.id
            billPaymentDetailDAO.requiredAmount = StringDecoder.copyValueOf("", 90)
            billPaymentDetailDAO.billPaymentRemark = StringDecoder.copyValueOf("", 60)
            billPaymentDetailDAO.billPaymentInputFieldList = inputFieldList
            billPaymentDetailDAO.logoURL = null
            appWalletConfig.billPaymentList?.add(billPaymentDetailDAO)
            billPaymentDetailDAO = BillPaymentDetailDAO()
            billPaymentDetailDAO.billerSubCategory = StringDecoder.copyValueOf("", 75)
            billPaymentDetailDAO.billerName = StringDecoder.copyValueOf("", 88)
            billPaymentDetailDAO.billerPlatformTypeId = BillerPlatformTypeMobilePrepaid.id
            billPaymentDetailDAO.productCode = StringDecoder.copyValueOf("", 4)
            billPaymentDetailDAO.billTransactionTypeId = BillPaymentTransactionTypeETU.id
            billPaymentDetailDAO.billAmountTypeId = BillPaymentAmountTypeStatic.id
            billPaymentDetailDAO.requiredAmount = StringDecoder.copyValueOf("", 43)
            billPaymentDetailDAO.billPaymentRemark = StringDecoder.copyValueOf("", 75)
            billPaymentDetailDAO.billPaymentInputFieldList = inputFieldList
            billPaymentDetailDAO.logoURL = null
            appWalletConfig.billPaymentList?.add(billPaymentDetailDAO)
            billPaymentDetailDAO = BillPaymentDetailDAO()
            billPaymentDetailDAO.billerSubCategory = StringDecoder.copyValueOf("", 30)
            billPaymentDetailDAO.billerName = StringDecoder.copyValueOf("", 113)
            billPaymentDetailDAO.billerPlatformTypeId = 101
            billPaymentDetailDAO.productCode = StringDecoder.copyValueOf("", 3)
            billPaymentDetailDAO.billTransactionTypeId = 2
            billPaymentDetailDAO.billAmountTypeId = 1
            billPaymentDetailDAO.requiredAmount = StringDecoder.copyValueOf("", 41)
            inputFieldList = ArrayList()
            billPaymentInputFieldDAO = BillPaymentInputFieldDAO()
            billPaymentInputFieldDAO.billPaymentFieldName = StringDecoder.copyValueOf("", 26)
            billPaymentInputFieldDAO.billPaymentFieldInputTypeId = 2
            billPaymentInputFieldDAO.billPaymentFieldLength = 12
            billPaymentInputFieldDAO.billPaymentDefaultPrefix = StringDecoder.copyValueOf("", 42)
            inputFieldList.add(billPaymentInputFieldDAO)
            billPaymentDetailDAO.billPaymentInputFieldList = inputFieldList
            billPaymentDetailDAO.logoURL = StringDecoder.copyValueOf("", 46)
            appWalletConfig.billPaymentList?.add(billPaymentDetailDAO)

            val inputFieldAlphaList = ArrayList<BillPaymentInputFieldDAO>()

            val inputFieldNumericList = ArrayList<BillPaymentInputFieldDAO>()

            val inputFieldNRICList = ArrayList<BillPaymentInputFieldDAO>()
            var billPaymentInputFieldDAO3 =
                BillPaymentInputFieldDAO()
            billPaymentInputFieldDAO3.billPaymentFieldName = StringDecoder.copyValueOf("", 73)
            billPaymentInputFieldDAO3.billPaymentFieldInputTypeId =
                BillPaymentFieldInputTypeAlphaNumeric.id
            billPaymentInputFieldDAO3.billPaymentFieldLength = 15
            inputFieldAlphaList.add(billPaymentInputFieldDAO3)
            inputFieldNumericList.add(billPaymentInputFieldDAO3)
            inputFieldNRICList.add(billPaymentInputFieldDAO3)
            billPaymentInputFieldDAO3 = BillPaymentInputFieldDAO()
            billPaymentInputFieldDAO3.billPaymentFieldName = StringDecoder.copyValueOf("", 74)
            billPaymentInputFieldDAO3.billPaymentFieldInputTypeId =
                BillPaymentFieldInputTypeNumeric.id
            billPaymentInputFieldDAO3.billPaymentFieldLength = 10
            inputFieldAlphaList.add(billPaymentInputFieldDAO3)
            inputFieldNRICList.add(billPaymentInputFieldDAO3)
            billPaymentInputFieldDAO3 = BillPaymentInputFieldDAO()
            billPaymentInputFieldDAO3.billPaymentFieldName = StringDecoder.copyValueOf("", 5)
            billPaymentInputFieldDAO3.billPaymentFieldInputTypeId =
                BillPaymentFieldInputTypeNRIC.id
            billPaymentInputFieldDAO3.billPaymentFieldLength = 15
            inputFieldNumericList.add(billPaymentInputFieldDAO3)
            inputFieldNRICList.add(billPaymentInputFieldDAO3)
            billPaymentDetailDAO = BillPaymentDetailDAO()
            billPaymentDetailDAO.billerSubCategory = StringDecoder.copyValueOf("", 119)
            billPaymentDetailDAO.billerName = StringDecoder.copyValueOf("", 119)
            billPaymentDetailDAO.billerPlatformTypeId = BillerPlatformTypeBillPayment.id
            billPaymentDetailDAO.productCode = StringDecoder.copyValueOf("", 74)
            billPaymentDetailDAO.billTransactionTypeId = BillPaymentTransactionTypeETU.id
            billPaymentDetailDAO.billAmountTypeId = BillPaymentAmountTypeDynamic.id
            billPaymentDetailDAO.requiredAmount = StringDecoder.copyValueOf("", 11)
            billPaymentDetailDAO.billPaymentRemark = StringDecoder.copyValueOf("", 94)
            billPaymentDetailDAO.billPaymentInputFieldList = inputFieldNumericList
            billPaymentDetailDAO.logoURL = null
            appWalletConfig.billPaymentList?.add(billPaymentDetailDAO)
            billPaymentDetailDAO = BillPaymentDetailDAO()
            billPaymentDetailDAO.billerSubCategory = StringDecoder.copyValueOf("", 53)
            billPaymentDetailDAO.billerName = StringDecoder.copyValueOf("", 70)
            billPaymentDetailDAO.billerPlatformTypeId = BillerPlatformTypeBillPayment.id
            billPaymentDetailDAO.productCode = StringDecoder.copyValueOf("", 30)
            billPaymentDetailDAO.billTransactionTypeId = BillPaymentTransactionTypeETU.id
            billPaymentDetailDAO.billAmountTypeId = BillPaymentAmountTypeDynamic.id
            billPaymentDetailDAO.requiredAmount = StringDecoder.copyValueOf("", 14)
            billPaymentDetailDAO.billPaymentRemark = StringDecoder.copyValueOf("", 24)
            billPaymentDetailDAO.billPaymentInputFieldList = inputFieldAlphaList
            billPaymentDetailDAO.logoURL = StringDecoder.copyValueOf("", 63)
            appWalletConfig.billPaymentList?.add(billPaymentDetailDAO)
            billPaymentDetailDAO = BillPaymentDetailDAO()
            billPaymentDetailDAO.billerSubCategory = StringDecoder.copyValueOf("", 56)
            billPaymentDetailDAO.billerName = StringDecoder.copyValueOf("", 122)
            billPaymentDetailDAO.billerPlatformTypeId = BillerPlatformTypeBillPayment.id
            billPaymentDetailDAO.productCode = StringDecoder.copyValueOf("", 118)
            billPaymentDetailDAO.billTransactionTypeId = BillPaymentTransactionTypeETU.id
            billPaymentDetailDAO.billAmountTypeId = BillPaymentAmountTypeDynamic.id
            billPaymentDetailDAO.requiredAmount = StringDecoder.copyValueOf("", 56)
            billPaymentDetailDAO.billPaymentRemark = StringDecoder.copyValueOf("", 91)
            billPaymentDetailDAO.billPaymentInputFieldList = inputFieldAlphaList
            billPaymentDetailDAO.logoURL = null
            appWalletConfig.billPaymentList?.add(billPaymentDetailDAO)
            billPaymentDetailDAO = BillPaymentDetailDAO()
            billPaymentDetailDAO.billerSubCategory = StringDecoder.copyValueOf("", 113)
            billPaymentDetailDAO.billerName = StringDecoder.copyValueOf("", 9)
            billPaymentDetailDAO.billerPlatformTypeId = BillerPlatformTypeBillPayment.id
            billPaymentDetailDAO.productCode = StringDecoder.copyValueOf("", 40)
            billPaymentDetailDAO.billTransactionTypeId = BillPaymentTransactionTypeETU.id
            billPaymentDetailDAO.billAmountTypeId = BillPaymentAmountTypeDynamic.id
            billPaymentDetailDAO.requiredAmount = StringDecoder.copyValueOf("", 120)
            billPaymentDetailDAO.billPaymentRemark = StringDecoder.copyValueOf("", 101)
            billPaymentDetailDAO.billPaymentInputFieldList = inputFieldNRICList
            billPaymentDetailDAO.logoURL = null
            appWalletConfig.billPaymentList?.add(billPaymentDetailDAO)
            appWalletConfig.hceTimeoutDuration = StringDecoder.copyValueOf("", 66)
            appWalletConfig.cardIssuanceProfileThreshold = mAdvanceProfileThreshold
            appFeatureConfigDAO.walletConfig = appWalletConfig
            val appCrmConfig =
                CrmConfigDAO()
            val partnerCRMFeatureConfigDAO =
                PartnerCRMFeatureConfigDAO()
            partnerCRMFeatureConfigDAO.isPurchaseCouponEnabled = true
            partnerCRMFeatureConfigDAO.isStampRewardEnabled = true
            partnerCRMFeatureConfigDAO.isMonthlyPassEnabled = true
            partnerCRMFeatureConfigDAO.isTierEnabled = true
            partnerCRMFeatureConfigDAO.isRewardPointEnabled = true
            partnerCRMFeatureConfigDAO.isReferralProgramEnabled = true
            partnerCRMFeatureConfigDAO.isPaidMembershipEnabled = false
            partnerCRMFeatureConfigDAO.isCorporateTagEnabled = true
            partnerCRMFeatureConfigDAO.isPaidTierEnabled = true
            appCrmConfig.partnerCRMFeatureConfig = partnerCRMFeatureConfigDAO
            val partnerCouponFeatureConfig =
                CouponFeatureConfigDAO()
            partnerCouponFeatureConfig.isRedeemScanQREnabled = false
            partnerCouponFeatureConfig.isRedeemShowQREnabled = true
            partnerCouponFeatureConfig.isCollectScanQREnabled = true
            partnerCouponFeatureConfig.isPurchaseFreeTabEnabled = true
            partnerCouponFeatureConfig.isPurchasePaidTabEnabled = true
            appCrmConfig.couponFeatureConfig = partnerCouponFeatureConfig
            val partnerRedeemPointsFeatureConfig =
                RedeemPointsFeatureConfigDAO()
            partnerRedeemPointsFeatureConfig.isRedeemPointEnabled = false
            partnerRedeemPointsFeatureConfig.isRedeemAllPointsEnabled = false
            appCrmConfig.redeemPointsFeatureConfig = partnerRedeemPointsFeatureConfig
            appCrmConfig.isReferralCampaignActive = true
            appCrmConfig.referFromDesc = StringDecoder.copyValueOf("", 109)
            appCrmConfig.referToDesc = StringDecoder.copyValueOf("", 56)
            appCrmConfig.referShareContent = StringDecoder.copyValueOf("", 59)
            appFeatureConfigDAO.crmConfig = appCrmConfig
            val appPosOrderingConfig =
                PosOrderingConfigDAO()
            appPosOrderingConfig.isContactlessOrderDineInEnabled = true
            appPosOrderingConfig.isContactlessOrderPickUpEnabled = true
            appPosOrderingConfig.isMerchant3rdPartyDeliveryEnabled = true
            appFeatureConfigDAO.posOrderingConfig = appPosOrderingConfig

            val appEcomConfig =
                EcomConfigDAO()
            appEcomConfig.isSpendingPassthroughEnabled = true
            appEcomConfig.isBindCardEnabled = true
            appEcomConfig.isManualCardEntryAsDefault = false
            appEcomConfig.isSdkBrandingEnabled = true
            val appEcomMethodList = createEcomMethods()
            appEcomConfig.ecomMethodList = appEcomMethodList
            appEcomConfig.gatewayTypeConfigList = buildGatewayTypeConfigs()
            userSessionCreatedDataDAO.appFeatureConfig = appFeatureConfigDAO
            userSession = userSessionCreatedDataDAO
            walletCards = null
        } catch (e: Exception) {
            if (LoggerProvider.getLogger() != null) {
                val logger: Logger? = LoggerProvider.getLogger()
                logger!!.isErrorEnabled
            }
        }
        return userSessionCreatedDataDAO
    }
}
