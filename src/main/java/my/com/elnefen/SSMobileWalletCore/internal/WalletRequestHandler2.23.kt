package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseMessageDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferEventDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantCategoryDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO

// Part of the WalletRequestHandler2 class. It holds the code that builds a profile update
// response from a request, using the profile and merchant data kept by the class.
// Members used here but declared in other parts of the class:
//   private fun initUserProfiles()
//   private fun seedMerchantCategories()
class WalletRequestHandler2 {
    private var primaryMerchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var secondaryMerchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var userProfileList: ArrayList<UserProfileDAO>? = null
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null
    private val transferEvents: ArrayList<WalletTransferEventDetailDAO> = ArrayList()

    private fun buildProfileUpdateResponse(serviceType: CoreServiceType, data: Any?): Any? {
        val msgObject: MessageDAO = (data as BaseDAO).messageObject as MessageDAO
        val requestUpdateProfile: UpdateProfileModelDAO = msgObject.requestModel as UpdateProfileModelDAO


        val response: UpdateProfileModelDAO = UpdateProfileModelDAO()
        val updateProfile: UserProfileDAO = UserProfileDAO()
        val updatePProfileSettings: ProfileSettingsDAO = ProfileSettingsDAO()
        val supplementCard: WalletCardDAO = WalletCardDAO()
        var newMerchantCategoryList: MutableList<MerchantCategoryDAO>? = ArrayList()
        var currentProfileSetting: ProfileSettingsDAO? = ProfileSettingsDAO()

        initUserProfiles()

        // Find the stored profile settings for the requested wallet
        for (profile in userProfileList!!) {
            if (profile.profileSettings!!.walletId == requestUpdateProfile.userProfile!!.profileSettings!!.walletId) {
                profile.profileSettings?.let {
                    currentProfileSetting = it
                }
                break
            }
        }

        seedMerchantCategories()

        if (requestUpdateProfile.userProfile!!.profileSettings!!.supportedMerchantCategoryList != null && !requestUpdateProfile.userProfile!!.profileSettings!!.supportedMerchantCategoryList!!.isEmpty()) {
            for (item in merchantCategories!!) {
                var newItem: MerchantCategoryDAO
                for (supported in requestUpdateProfile.userProfile!!.profileSettings!!.supportedMerchantCategoryList!!) {
                    if (item.merchantCategoryId == supported.merchantCategoryId) {
                        newItem = MerchantCategoryDAO()
                        // Empty requested limits fall back to the category defaults
                        if (supported.maxDailyLimit!!.isEmpty()) {
                            newItem.maxDailyLimit = item.maxDailyLimit
                        } else {
                            newItem.maxDailyLimit = supported.maxDailyLimit
                        }

                        if (supported.maxTxnLimit!!.isEmpty()) {
                            newItem.maxTxnLimit = item.maxTxnLimit
                        } else {
                            newItem.maxTxnLimit = supported.maxTxnLimit
                        }

                        newItem.merchantCategoryName = item.merchantCategoryName
                        newItem.merchantCategoryId = supported.merchantCategoryId
                        newMerchantCategoryList?.add(newItem)
                        break
                    }
                }
            }
        } else {
            newMerchantCategoryList = merchantCategories
        }

        if (requestUpdateProfile.userProfile!!.profileSettings!!.supplementCard != null) {
            supplementCard.cardSerialNo = requestUpdateProfile.userProfile!!.profileSettings!!.supplementCard!!.cardSerialNo
            supplementCard.cardBalance = currentProfileSetting!!.supplementCard!!.cardBalance
        } else {
            supplementCard.cardSerialNo = currentProfileSetting!!.supplementCard!!.cardSerialNo
            supplementCard.cardBalance = currentProfileSetting!!.supplementCard!!.cardBalance
        }



        updatePProfileSettings.supportedMerchantCategoryList = newMerchantCategoryList
        updatePProfileSettings.supplementCard = supplementCard
        updatePProfileSettings.walletId = requestUpdateProfile.userProfile!!.profileSettings!!.walletId


        updatePProfileSettings.fullName = currentProfileSetting!!.fullName

        if (requestUpdateProfile.userProfile!!.profileSettings != null) {

            if (requestUpdateProfile.userProfile!!.profileSettings!!.maxDailyLimit!!.isNotEmpty() && requestUpdateProfile.userProfile!!.profileSettings!!.maxDailyLimit != null) {
                updatePProfileSettings.maxDailyLimit = requestUpdateProfile.userProfile!!.profileSettings!!.maxDailyLimit
            } else {
                updatePProfileSettings.maxDailyLimit = currentProfileSetting!!.maxDailyLimit
            }

            if (requestUpdateProfile.userProfile!!.profileSettings!!.maxTxnLimit!!.isNotEmpty() && requestUpdateProfile.userProfile!!.profileSettings!!.maxDailyLimit != null) {
                updatePProfileSettings.maxTxnLimit = requestUpdateProfile.userProfile!!.profileSettings!!.maxTxnLimit
            } else {
                updatePProfileSettings.maxTxnLimit = currentProfileSetting!!.maxTxnLimit
            }


            updatePProfileSettings.isTopUpEnable = requestUpdateProfile.userProfile!!.profileSettings!!.isTopUpEnable
            updatePProfileSettings.isAgentTopUpEnable = requestUpdateProfile.userProfile!!.profileSettings!!.isAgentTopUpEnable
            updatePProfileSettings.isP2pEnable = requestUpdateProfile.userProfile!!.profileSettings!!.isP2pEnable

        } else {
            updatePProfileSettings.maxDailyLimit = currentProfileSetting!!.maxDailyLimit
            updatePProfileSettings.maxTxnLimit = currentProfileSetting!!.maxTxnLimit
            updatePProfileSettings.isTopUpEnable = currentProfileSetting!!.isTopUpEnable
            updatePProfileSettings.isAgentTopUpEnable = currentProfileSetting!!.isAgentTopUpEnable
            updatePProfileSettings.isP2pEnable = currentProfileSetting!!.isP2pEnable
        }


        updateProfile.profileSettings = updatePProfileSettings

        response.userProfile = updateProfile

        val message: BaseMessageDAO = MessageDAO()

        message.responseModel = response

        return message
    }

}
