package my.com.elnefen.SSMobileWalletCore.internal

import java.util.ArrayList
import java.util.HashMap
import java.util.Random
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.EkycOcrDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletProfileDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.NotificationDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LogoutModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.NotificationModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ReferralModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 {

    private var notificationMap: HashMap<String, ArrayList<NotificationDAO>> = HashMap()
    private var userSession: UserSessionCreatedDataDAO? = null
    private var otp: OtpDAO? = null
    private var walletCards: ArrayList<WalletCardDAO>? = null
    private var topUpModel: TopUpModelDAO? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var deleteAll: Boolean = false

    private val appVersion2: String
    private val riskProfileEnabled: String
    private val riskProfileRequestUrl: String
    private val riskProfileResponseUrl: String

    private val resourcePath: String
    private val maxRetries: Int
    private var ekycRetryCounter: Int = 0

    @Throws(SSError::class)
    private fun buildRewardMessage(
        type: CoreServiceDispatcher.CoreServiceType,
        requestData: Any?
    ): Any {
        val requestModel: UpdateProfileModelDAO =
            ((requestData as BaseDAO).messageObject as MessageDAO).requestModel as UpdateProfileModelDAO
        val responseModel = MessageDAO()
        val walletProfileList: List<WalletProfileDAO>? =
            SessionStore.getInstance().getUserProfile()!!.walletProfileList

        val local = SessionStore.getInstance().getUserProfile()

        val profileSettings: ProfileSettingsDAO = ProfileSettingsDAO()
        val userProfile: UserProfileDAO = UserProfileDAO()
        userProfile.eKYCStatusId = SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusUnknown.id

        for (walletProfileDAO in walletProfileList!!) {

            if (appVersion2.toBoolean()) {
                if (riskProfileEnabled.toBoolean()) {
                    userProfile.riskProfileAssessmentStatusId =
                        SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingEDD.id


                    userProfile.eKYCValidityStatusId =
                        SSMobileWalletCoreEnumType.EKYCValidityStatus.eKYCValidityStatusValid.id

                    walletProfileDAO.profileTypeId =
                        SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal.id

                    profileSettings.emoneyMaxAmount =
                        StringDecoder.copyValueOf("", 111)

                    profileSettings.maxDailyLimit =
                        StringDecoder.copyValueOf("++,-./", 58)

                    profileSettings.maxMonthlyLimit =
                        StringDecoder.copyValueOf("#!\"#$%", 16)
                } else {
                    val  ekycOcrDAO: EkycOcrDAO? = requestModel.ekycOcr

                    if (ekycOcrDAO != null) {
                        if (ekycOcrDAO.idMatchingScore < 100) {
                            walletProfileDAO.profileTypeId =
                            local?.walletProfileList?.firstOrNull()?.profileTypeId
                                ?: SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal.id

                            userProfile.riskProfileAssessmentStatusId =
                                SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingReview.id

                            userProfile.eKYCValidityStatusId =
                                SSMobileWalletCoreEnumType.EKYCValidityStatus.eKYCValidityStatusValid.id

                            if (local != null) {
                                local.riskProfileAssessmentStatusId =
                                    userProfile.riskProfileAssessmentStatusId
                            }
                            if (local != null) {
                                local.eKYCValidityStatusId =
                                    userProfile.eKYCValidityStatusId
                            }
                        } else {
                            walletProfileDAO.profileTypeId = requestModel.userProfile?.profileTypeId
                                ?: SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal.id

                            userProfile.riskProfileAssessmentStatusId =
                                SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusVerified.id

                            userProfile.eKYCValidityStatusId =
                                SSMobileWalletCoreEnumType.EKYCValidityStatus.eKYCValidityStatusValid.id

                            if (local != null) {
                                local.riskProfileAssessmentStatusId =
                                    userProfile.riskProfileAssessmentStatusId
                            }
                            if (local != null) {
                                local.eKYCValidityStatusId =
                                    userProfile.eKYCValidityStatusId
                            }
                        }
                    }
                }
            } else {
                val profileType =
                    SSMobileWalletCoreEnumType.ProfileType.findById(requestModel.userProfile!!.profileTypeId)
                when (profileType) {
                    SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified -> {
                        walletProfileDAO.profileTypeId =
                            SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified.id
                        userProfile.eKYCStatusId =
                            SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusNotVerify.id
                        profileSettings.emoneyMaxAmount = ""
                        profileSettings.maxDailyLimit = ""
                        profileSettings.maxMonthlyLimit = ""
                    }

                    SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal -> {
                        walletProfileDAO.profileTypeId =
                            SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal.id

                        profileSettings.emoneyMaxAmount =
                            StringDecoder.copyValueOf("", 72)

                        profileSettings.maxDailyLimit =
                            StringDecoder.copyValueOf("lno012", 125)

                        profileSettings.maxMonthlyLimit =
                            StringDecoder.copyValueOf("zz{|}~", 105)
                    }

                    SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalVerified -> {
                        if (requestModel.userProfile!!.localEkycStatusId == SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusVerified.id) {
                            userProfile.eKYCStatusId =
                                SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusVerified.id
                            walletProfileDAO.profileTypeId =
                                SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified.id
                            profileSettings.emoneyMaxAmount = StringDecoder.copyValueOf("", 61)
                            profileSettings.maxDailyLimit = StringDecoder.copyValueOf("", 7)
                            profileSettings.maxMonthlyLimit = StringDecoder.copyValueOf("qqrstuvwxyz{", 96)
                        } else {
                            userProfile.eKYCStatusId =
                                SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusFailed.id
                            userProfile.eKYCRetryCounter = ++ekycRetryCounter
                            userProfile.eKYCReason = StringDecoder.copyValueOf("", 53)
                            walletProfileDAO.profileTypeId =
                                SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified.id
                            profileSettings.emoneyMaxAmount = ""
                            profileSettings.maxDailyLimit = ""
                            profileSettings.maxMonthlyLimit = ""
                        }
                    }

                    SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalAdvance -> {
                        userProfile.eKYCStatusId =
                            SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusVerified.id
                        walletProfileDAO.profileTypeId =
                            SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalAdvance.id
                        profileSettings.emoneyMaxAmount = StringDecoder.copyValueOf("", 67)
                        profileSettings.maxDailyLimit = StringDecoder.copyValueOf("gefghi", 84)
                        profileSettings.maxMonthlyLimit = StringDecoder.copyValueOf("", 48)
                    }

                    SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium -> {
                        userProfile.eKYCStatusId =
                            SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusVerified.id
                        walletProfileDAO.profileTypeId =
                            SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium.id
                        profileSettings.emoneyMaxAmount = StringDecoder.copyValueOf(",./pqrs", 61)
                        profileSettings.maxDailyLimit = StringDecoder.copyValueOf("756789", 36)
                        profileSettings.maxMonthlyLimit =
                            StringDecoder.copyValueOf("egcdef", 113)


                        val uamEkyc = SessionStore.getInstance().uamConfig?.ekycConfig?.ekycAccountUpgradeFee

                        //Update wallet balance by ekycAccountUpgradeFee in sessionStore walletCards
                        val assumeWalletAmount = (walletCards?.get(0)?.cardBalance?.toInt() ?: 0) - (uamEkyc?.toInt() ?: 0)

                        walletCards?.get(0)?.cardBalance = assumeWalletAmount.toString()
                        SessionStore.getInstance().cardList = walletCards
                    }

                    else -> {}
                }
            }
            // Save the Wallet profile type wise permission
            val walletPermissionDAO =
                buildPermissionConfig(SSMobileWalletCoreEnumType.ProfileType.findById(walletProfileDAO.profileTypeId))

            userSession!!.appFeatureConfig!!.walletConfig!!.userPermissionFeatureConfig =
                walletPermissionDAO
        }
        userProfile.walletProfileList = walletProfileList
        userProfile.profileSettings = profileSettings

        userSession!!.userProfile!!.profileSettings = profileSettings

        userSession!!.userProfile!!.walletProfileList = walletProfileList

        userSession!!.userProfile!!.eKYCStatusId = userProfile.eKYCStatusId

        val profile: UpdateProfileModelDAO = UpdateProfileModelDAO()
        profile.userProfile = userProfile
        profile.userPermissionFeatureConfig =
            userSession!!.appFeatureConfig!!.walletConfig!!.userPermissionFeatureConfig
        if (userProfile.riskProfileAssessmentStatusId == SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingEDD.id) {
            profile.riskProfileAssessmentRequestUrl = riskProfileRequestUrl
            profile.riskProfileAssessmentResponseUrl = riskProfileResponseUrl
        }

        responseModel.responseModel = profile

        handleProfileUpdate(profile)

        return responseModel
    }

    private fun buildLogoutMessage(
        type: CoreServiceDispatcher.CoreServiceType,
        requestData: Any?
    ): Any? {
        try {
            val responseData = MessageDAO()
            val responseModel = LogoutModelDAO()
            responseData.responseModel = responseModel
            return responseData
        } catch (e: ProcessingFailure) {
            return null
        }
    }

    private fun buildSettingsMessage(
        type: CoreServiceDispatcher.CoreServiceType,
        requestData: Any?
    ): Any? {
        try {
            val responseModel = ReferralModelDAO()
            responseModel.validated = true
            responseModel.referralRewardRedeemed = true

            var responseData = MessageDAO()
            val walletIdSuffix = String.format(StringDecoder.copyValueOf("", 76), Random().nextInt(99) + 1)
            responseData.walletId = "" + walletIdSuffix
            responseData.responseModel = responseModel
            return responseData
        } catch (e: ProcessingFailure) {
            return null
        }
    }

    private fun buildInviteMessage(
        type: CoreServiceDispatcher.CoreServiceType,
        requestData: Any?
    ): Any {
        val requestModel: NotificationModelDAO =
            ((requestData as BaseDAO).messageObject as MessageDAO).requestModel as NotificationModelDAO
        val responseModel = MessageDAO()

        val responseNotificationModel = NotificationModelDAO()
        responseNotificationModel.deleteAll = requestModel.deleteAll
        if (!requestModel.deleteAll) {
            notificationMap.forEach { (notificationType, notificationList) ->
                notificationList.removeIf { isFirstNotification(requestModel, it) }
            }
        }
        responseNotificationModel.notificationList =
            if (requestModel.deleteAll) null else requestModel.notificationList
        deleteAll = requestModel.deleteAll
        responseNotificationModel.filterList = requestModel.filterList

        responseModel.responseModel = responseNotificationModel
        return responseModel
    }


}
