package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseMessageDAO
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.AccountSettingsType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.EKYCStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferEventDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AddressDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

// Builds local responses for wallet card, account settings and profile requests.
class WalletRequestHandler {
    // ------------------------------------------------------------------
    // State
    // ------------------------------------------------------------------

    /** In-memory list of wallet cards. */
    private var walletCards: ArrayList<WalletCardDAO>? = null

    private var userSession: UserSessionCreatedDataDAO? = null

    private val transferEvents: ArrayList<WalletTransferEventDetailDAO> = ArrayList()

    private var ekycRetryCounter: Int = 0

    // ------------------------------------------------------------------
    // Card Account Settings Update
    // ------------------------------------------------------------------

    /**
     * Echoes the selected card and account settings of the request and applies
     * the setting value to the matching stored card.
     */
    @Throws(SSError::class)
    private fun applyAccountSettings(@Suppress("UNUSED_PARAMETER") cdt: CoreServiceDispatcher.CoreServiceType, dao: Any?): Any {
        val requestModel = ((dao as BaseDAO).messageObject as MessageDAO).requestModel as WalletCardModelDAO

        val responseMessage = MessageDAO() as BaseMessageDAO
        val replacementModel = WalletCardModelDAO()
        val selectedCard = WalletCardDAO()

        selectedCard.cardId = requestModel.selectedWalletCard?.cardId
        selectedCard.walletAccountNo = requestModel.selectedWalletCard?.walletAccountNo

        replacementModel.selectedWalletCard = selectedCard
        replacementModel.accountSettings = requestModel.accountSettings

         walletCards?.find { it.cardId == replacementModel.selectedWalletCard?.cardId }?.let{ card ->
             replacementModel.accountSettings = requestModel.accountSettings
            val filterSetting = replacementModel.accountSettings
            val filterType = filterSetting?.accountSettingsTypeId
            val filterValue = filterSetting?.accountSettingsTypeValue
            filterValue?.let {
                when (filterType) {
                    AccountSettingsType.PhysicalContactless.id  -> card.paywaveEnabled = it
                    AccountSettingsType.Non3DSTransaction.id -> card.non3DSEnabled = it
                     AccountSettingsType.OverseaSpending.id -> card.overseaEnabled = it
                    else -> {}
                }
            }

        }
        responseMessage.responseModel = replacementModel



        return responseMessage
    }

    // ------------------------------------------------------------------
    // Profile Update
    // ------------------------------------------------------------------

    /**
     * Builds the profile-update response: sets the wallet profile types, eKYC status
     * and profile limits for the requested profile type, and syncs them into the session.
     */
    @Throws(SSError::class)
    private fun buildReminderMessage(@Suppress("UNUSED_PARAMETER") cdt: CoreServiceDispatcher.CoreServiceType, dao: Any?): Any {
        val requestModel = ((dao as BaseDAO).messageObject as MessageDAO).requestModel as UpdateProfileModelDAO

        // Force the requested profile type id to 4
        requestModel.userProfile?.profileTypeId = 4

        val responseMessage = MessageDAO() as BaseMessageDAO

        // Current session profile
        val currentProfile = SessionStore.getInstance().userProfile!!
        val updatedWalletProfileList = currentProfile.walletProfileList

        val profileSettings = ProfileSettingsDAO()
        val responseUserProfile = UserProfileDAO()
        // Default: unknown — overwritten per profile type below
        responseUserProfile.eKYCStatusId = EKYCStatus.eKYCStatusUnknown.id

        for (walletProfile in updatedWalletProfileList!!) {
            when (ProfileType.findById(requestModel.userProfile!!.profileTypeId)) {

                ProfileType.ProfileTypePersonalAdvance -> {
                    // eKYC: Verified
                    responseUserProfile.eKYCStatusId = EKYCStatus.eKYCStatusVerified.id

                    walletProfile.profileTypeId = ProfileType.ProfileTypePersonalAdvance.id

                        profileSettings.emoneyMaxAmount = StringDecoder.copyValueOf("", 10)

                        profileSettings.maxDailyLimit = StringDecoder.copyValueOf("", 89)
                        profileSettings.maxMonthlyLimit = StringDecoder.copyValueOf("", 110)

                }

                ProfileType.ProfileTypePersonalPremium -> {
                    // eKYC: Verified
                    responseUserProfile.eKYCStatusId = EKYCStatus.eKYCStatusVerified.id

                    walletProfile.profileTypeId = ProfileType.ProfileTypePersonalPremium.id

                    profileSettings.emoneyMaxAmount = StringDecoder.copyValueOf("", 101)
                    profileSettings.maxDailyLimit = StringDecoder.copyValueOf("", 3)
                    profileSettings.maxMonthlyLimit = StringDecoder.copyValueOf("", 46)

                }

                ProfileType.ProfileTypePersonal -> {
                    walletProfile.profileTypeId = ProfileType.ProfileTypePersonal.id

                    profileSettings.emoneyMaxAmount = StringDecoder.copyValueOf("", 41)

                    profileSettings.maxDailyLimit = StringDecoder.copyValueOf("", 58)
                    profileSettings.maxMonthlyLimit = StringDecoder.copyValueOf("", 72)
                }

                ProfileType.ProfileTypePersonalUnverified -> {
                    walletProfile.profileTypeId = ProfileType.ProfileTypePersonalUnverified.id
                    responseUserProfile.eKYCStatusId = EKYCStatus.eKYCStatusNotVerify.id
                    profileSettings.emoneyMaxAmount = ""
                    profileSettings.maxDailyLimit = ""
                    profileSettings.maxMonthlyLimit = ""
                }

                ProfileType.ProfileTypePersonalVerified -> {
                    if (requestModel.userProfile!!.localEkycStatusId == EKYCStatus.eKYCStatusVerified.id)
                    {
                        responseUserProfile.eKYCStatusId = EKYCStatus.eKYCStatusVerified.id

                        walletProfile.profileTypeId = ProfileType.ProfileTypePersonalUnverified.id

                        profileSettings.emoneyMaxAmount = StringDecoder.copyValueOf("", 18)
                        profileSettings.maxDailyLimit = StringDecoder.copyValueOf("", 10)
                        profileSettings.maxMonthlyLimit = StringDecoder.copyValueOf("", 8)
                    } else {
                        responseUserProfile.eKYCStatusId = EKYCStatus.eKYCStatusFailed.id

                        // Failed: the response returns the incremented retry counter
                        responseUserProfile.eKYCRetryCounter = ++ekycRetryCounter
                        responseUserProfile.eKYCReason         = StringDecoder.copyValueOf("", 93)
                        walletProfile.profileTypeId = ProfileType.ProfileTypePersonalUnverified.id

                        profileSettings.emoneyMaxAmount = ""
                        profileSettings.maxDailyLimit = ""
                        profileSettings.maxMonthlyLimit = ""
                    }
                }

                else -> { /* no eKYC change */ }

            }

            val updatedPermissionConfig = buildPermissionConfig(ProfileType.findById(walletProfile.profileTypeId))

            userSession!!.appFeatureConfig!!.walletConfig!!.userPermissionFeatureConfig =
                updatedPermissionConfig




            }

            // Populate the response profile
            responseUserProfile.walletProfileList = updatedWalletProfileList
            responseUserProfile.profileSettings   = profileSettings


            // Sync the session profile
            userSession!!.userProfile!!.profileSettings   = profileSettings
            userSession!!.userProfile!!.walletProfileList = updatedWalletProfileList
            userSession!!.userProfile!!.eKYCStatusId     = responseUserProfile.eKYCStatusId

            val replacementModel = UpdateProfileModelDAO()
            replacementModel.userProfile      = responseUserProfile
            replacementModel.userPermissionFeatureConfig =
                    userSession!!.appFeatureConfig!!.walletConfig!!.userPermissionFeatureConfig
            responseMessage.responseModel = replacementModel
            handleProfileUpdate(replacementModel)

        return responseMessage
    }

    // ------------------------------------------------------------------
    // Card Account Update
    // ------------------------------------------------------------------

    /**
     * Echoes the selected card of the request and copies its wallet account number
     * and account status type to the matching stored card.
     */
    @Throws(SSError::class)
    private fun updateCardAccount(@Suppress("UNUSED_PARAMETER") cdt: CoreServiceDispatcher.CoreServiceType, dao: Any?): Any {
        val requestModel = ((dao as BaseDAO).messageObject as MessageDAO).requestModel as WalletCardModelDAO

        val responseMessage = MessageDAO() as BaseMessageDAO
        val replacementModel = WalletCardModelDAO()
        val selectedCard = WalletCardDAO()

        selectedCard.cardId = requestModel.selectedWalletCard?.cardId
        selectedCard.walletAccountNo = requestModel.selectedWalletCard?.walletAccountNo
        requestModel.selectedWalletCard?.let { selectedCard.walletAccountStatusTypeId = it.walletAccountStatusTypeId }

        replacementModel.selectedWalletCard = selectedCard

        walletCards?.find { it.cardId == replacementModel.selectedWalletCard?.cardId }?.let { card ->
            card.walletAccountNo = replacementModel.selectedWalletCard?.walletAccountNo
            replacementModel.selectedWalletCard?.let { card.walletAccountStatusTypeId = it.walletAccountStatusTypeId }
        }
        responseMessage.responseModel = replacementModel

        return responseMessage
    }

    // ------------------------------------------------------------------
    // Replace Card Account
    // ------------------------------------------------------------------

    /**
     * Returns the card replacement details: mobile number, replacement charges
     * and delivery address.
     */
    @Throws(SSError::class)
    private fun buildTokenMessage(@Suppress("UNUSED_PARAMETER") cdt: CoreServiceDispatcher.CoreServiceType, dao: Any?): Any? {
        try {
            val requestModel = ((dao as BaseDAO).messageObject as MessageDAO).requestModel as WalletCardModelDAO

            val responseModel = WalletCardModelDAO()
            responseModel.mobileNo    = StringDecoder.copyValueOf("", 122)
            responseModel.cardReplacementCharges = StringDecoder.copyValueOf("", 3)

            // Delivery address
            responseModel.deliveryAddress = AddressDAO().apply {
                addressLine1 = StringDecoder.copyValueOf("", 21)
                addressLine2 = StringDecoder.copyValueOf("", 25)
                postalCode  = StringDecoder.copyValueOf("", 83)
                city  = StringDecoder.copyValueOf("", 73)
                state = StringDecoder.copyValueOf("", 91)
            }


            val responseMessage = MessageDAO() as BaseMessageDAO
            responseMessage.responseModel = responseModel
            return responseMessage
        } catch (pf: ProcessingFailure) {
            return null
        }
    }

}
